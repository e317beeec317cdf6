/*
 * Static helpers for the remote screens. initalizeInfared must run before sendIRCode: it builds
 * the shared InfraRed, detects and sets up the transmitter, and makes the PatternAdapter that
 * sendIRCode uses. sendIRCode parses a page's code string into a TransmitInfo and hands it to
 * InfraRed.transmit. The other helpers read asset text, show toasts, vibrate for 100 ms, and scale
 * sizes and margins from a 1080-pixel-wide design to the screen width.
 */
package com.fenrivio.airconditional.remotelloyd.myremote;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivio.airconditional.remotelloyd.infrared.InfraRed;
import com.fenrivio.airconditional.remotelloyd.infrared.log.Logger;
import com.fenrivio.airconditional.remotelloyd.infrared.patterns.PatternAdapter;
import com.fenrivio.airconditional.remotelloyd.infrared.patterns.PatternConverter;
import com.fenrivio.airconditional.remotelloyd.infrared.patterns.PatternType;
import com.fenrivio.airconditional.remotelloyd.infrared.transmit.TransmitInfo;
import com.fenrivio.airconditional.remotelloyd.infrared.transmit.TransmitterType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Helpers shared by the remote screens: IR sending, assets, toasts, vibration and sizing.
 */
public class SILENTNOICE_MyUtils {

    /**
     * Sends the infrared classes' messages to Logcat under the tag IR, at debug, warning and error
     * level.
     */
    private static final Logger LOGGER = new Logger("IR") {
        @Override
        public void log(String message) {
            Log.d(tag, message);
        }

        @Override
        public void warning(String message) {
            Log.w(tag, message);
        }

        @Override
        public void error(String message, Exception exception) {
            Log.e(tag, message, exception);
        }
    };

    /**
     * Null until initalizeInfared runs; each call replaces both fields.
     */
    private static InfraRed infraRed;
    private static PatternAdapter patternAdapter;

    /**
     * Detects the phone's transmitter and sets it up for sendIRCode.
     */
    public static void initalizeInfared(Context context) {
        infraRed = new InfraRed(context, LOGGER);
        TransmitterType transmitterType = infraRed.detect();
        // detect runs before createTransmitter so the service is bound only when it was chosen;
        // the adapter receives the same type for its log lines.
        infraRed.createTransmitter(transmitterType);
        patternAdapter = new PatternAdapter(LOGGER, transmitterType);
    }

    public static boolean hasIRblaster(Context context) {
        // Builds a throwaway InfraRed only to detect; no transmitter is set up and the shared
        // instance is left alone.
        return new InfraRed(context, LOGGER).detect() != TransmitterType.None;
    }

    public static void vibrateSingle(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and up takes a VibrationEffect; older releases take the duration in milliseconds
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * The pages' formats: with "raw" in the remote, microseconds at 38000 Hz; otherwise Pronto hex
     * (a leading "0000 ") or "frequency,cycles,...".
     */
    public static void sendIRCode(String code, JSONObject remote) {
        if (remote.has("raw")) {
            // Raw codes are already in microseconds, so they skip conversion: "\"9000, 4500\""
            // loses its quotes and spaces and is sent as [9000, 4500] at 38000 Hz.
            infraRed.transmit(new TransmitInfo(38000, toInts(code.replace(" ", "").replace("\"", ""))));
            return;
        }
        // Pronto text is first rewritten into the frequency-then-cycles list handled below.
        if (code.startsWith("0000 ")) {
            code = convertProntoHexStringToIntString(code);
        }
        // values[0] is the carrier and the rest are cycle counts: "38000,342,171" becomes 38000 Hz
        // with 9000 and 4500 µs. A single value gives an empty pattern.
        int[] values = toInts(code);
        infraRed.transmit(patternAdapter.createTransmitInfo(
                new PatternConverter(PatternType.Cycles, values[0], Arrays.copyOfRange(values, 1, values.length))));
    }

    private static int[] toInts(String commaList) {
        // split drops trailing empty parts; each part is trimmed, and any non-number throws
        // NumberFormatException out of sendIRCode.
        String[] parts = commaList.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    /**
     * "0000 006D 0002 0000 0156 00AB ..." gives "38028,342,171,...": the second word sets the
     * carrier (1,000,000 / (word × 0.241246) Hz), the two counts are skipped, and the timings after
     * them are already in carrier cycles.
     */
    public static String convertProntoHexStringToIntString(String pronto) {
        String[] words = pronto.trim().split("\\s+");
        StringBuilder result = new StringBuilder();
        // The int cast truncates: 0x006D is 109, and 1000000 / (109 × 0.241246) is about 38028.87,
        // which gives 38028.
        result.append((int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246)));
        // Starting at 4 skips the preamble word, the frequency word and the two counts; each
        // remaining word is read as hex, so 0156 gives 342.
        for (int i = 4; i < words.length; i++) {
            result.append(',').append(Integer.parseInt(words[i], 16));
        }
        return result.toString();
    }

    /**
     * The asset's text, or null when it can't be read.
     */
    public static String loadJSONFromAsset(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void Toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Sizes are given for a screen 1080 pixels wide and scaled to this one.
     */
    public static void setsize(Context context, View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Each size goes through scaled, so a 540-pixel design width becomes 360 on a
        // 720-pixel-wide screen.
        params.width = scaled(context, width);
        params.height = scaled(context, height);
        view.setLayoutParams(params);
    }

    public static void setsize(Context context, View view, int size, boolean square) {
        setsize(context, view, size, size);
    }

    public static void setsize(View view, int width, int height, Context context) {
        setsize(context, view, width, height);
    }

    public static void setmargin(Context context, View view, int left, int top, int right, int bottom) {
        // The cast needs the view's parent to use margin layout params; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(scaled(context, left), scaled(context, top), scaled(context, right), scaled(context, bottom));
        view.setLayoutParams(params);
    }

    private static int scaled(Context context, int size) {
        // Multiplying before dividing keeps integer precision: 100 on a 1440-pixel screen gives
        // 144000 / 1080 = 133, with the remainder dropped.
        return size * context.getResources().getDisplayMetrics().widthPixels / 1080;
    }
}
