// Stand-in for the code scanner (library not served; this machine has no camera). While previewing,
// a frame handed to decodeFrame is decoded with zxing and a found code goes to the decode callback;
// as with a single scan, the preview then stops until startPreview() starts it again.
package com.budiyev.android.codescanner;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CodeScanner {
    public final Activity activity;
    public final CodeScannerView view;
    public DecodeCallback callback;
    public boolean previewing;

    public CodeScanner(Activity activity, CodeScannerView view) {
        this.activity = activity;
        this.view = view;
    }

    /** Sets the decode callback. */
    public void setDecodeCallback(DecodeCallback callback) {
        this.callback = callback;
    }

    /** Starts the preview. */
    public void startPreview() {
        previewing = true;
    }

    /** Releases the camera. */
    public void releaseResources() {
        previewing = false;
    }

    /** Takes one camera frame; returns whether a code was found in it. */
    public boolean decodeFrame(Bitmap frame) {
        if (!previewing) {
            return false;
        }
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))));
        } catch (NotFoundException e) {
            return false;
        }
        previewing = false;
        if (callback != null) {
            // The callback runs here on the thread that called decodeFrame, unlike the library,
            // which calls it on a background thread.
            callback.onDecoded(result);
        }
        return true;
    }
}
