/*
 * Sends a file to the Android print framework. A PdfPrintAdapter built from the path supplies the
 * document, and only colour mode is preset before PrintManager starts a job under the given name.
 */
package app.download.util;

import android.content.Context;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.annotation.RequiresApi;

public class PdfPrinter {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void printDocument(Context context, String filepath, String jobName) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        PrintDocumentAdapter printAdapter = new PdfPrintAdapter(context, filepath);
        printManager.print(jobName, printAdapter,builder.build());
    }
}
