package logging;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * The app's log: static calls under the app's tag, or a TaggedLogger from tag()/withTag().
 */
public class Logger {
    private static final String TAG = "Maigan";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static TaggedLogger tag(String tag) {
        return new TaggedLogger(tag);
    }

    public static TaggedLogger withTag(String tag) {
        return new TaggedLogger(tag);
    }

    public static class TaggedLogger {
        private final String tag;

        private TaggedLogger(String tag) {
            this.tag = tag;
        }

        public void log(Object message) {
            Log.d(tag, String.valueOf(message));
        }

        /**
         * A message with %s placeholders is formatted with the values; any other message is
         * followed by the values.
         */
        public void log(String message, Object... values) {
            String text;
            try {
                text = message.contains("%") ? String.format(message, values) : message + " " + Arrays.toString(values);
            } catch (IllegalFormatException e) {
                text = message + " " + Arrays.toString(values);
            }
            Log.d(tag, text);
        }

        public void logValue(String name, Object value) {
            Log.d(tag, name + " " + value);
        }
    }
}
