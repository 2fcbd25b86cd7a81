package app.note.tape;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvivik.m.data.bean.BeanCustomerTape;

import java.io.IOException;

/**
 * The player of a note's tape: a "录音" label with the tape's length that plays its file when
 * tapped (and tells the listener). No tape, or a tape without a file, of the note gives no view.
 */
public class TapeViewFactory {
    public static View createTapeView(Context context, String noteId, BeanCustomerTape tape, View.OnClickListener listener) {
        if (tape == null || TextUtils.isEmpty(tape.getFilePath()) || (noteId != null && !noteId.equals(tape.getNoteUuid()))) {
            return null;
        }
        TextView view = new TextView(context);
        view.setText("录音 " + (tape.getTapeDuration() == null ? "" : tape.getTapeDuration() + "\""));
        view.setOnClickListener(v -> {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(tape.getFilePath());
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepare();
                player.start();
            } catch (IOException e) {
                player.release();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return view;
    }
}
