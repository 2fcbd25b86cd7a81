/*
 * The print framework calls onLayout, which reports the file name and a document content type with
 * no page count. It then calls onWrite, which copies the file's bytes unchanged to the destination
 * and reports all pages written. The path must point at a readable PDF when onWrite runs. A read
 * or write error is passed back through onWriteFailed with its message.
 */
package app.download.util;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Hands a finished PDF file to the print framework as one document, streamed as it is. */
public class PdfPrintAdapter extends PrintDocumentAdapter {
    public Context context;
    public String filepath;

    public PdfPrintAdapter(Context context, String filepath) {
        this.context = context;
        this.filepath = filepath;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(new File(filepath).getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // true tells the framework the layout changed, so it asks for a fresh write each time.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        try (InputStream in = new FileInputStream(filepath);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // The requested page ranges are not used: the whole file is written and reported as
            // ALL_PAGES.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // try-with-resources closes both streams before this runs; the message can be null.
            callback.onWriteFailed(e.getMessage());
        }
    }
}
