/*
 * Stand-in for an Android device: the app runs on Robolectric, the host that takes a device's place
 * here. It launches the manifest's launcher activity, prints the screen (and saves it as a PNG), then
 * reads commands from standard input, one a line, and prints the screen after each:
 *   tap ID       click the view with that id name, e.g. tap step0
 *   ok, cancel   the open dialog's positive or negative button
 *   back         the Back key, through the activity's own onKeyDown
 *   wait N       let N seconds pass on the main looper
 *   quit         ends the run, as does the end of input
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int screens;
    private Toast toast;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Media info for every sound, so that MediaPlayer.create gives a player. Robolectric doubles
        // a looping player's events at each loop, so the looping music never ends here.
        DataSource music = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + com.game.iqgo.R.raw.bgm);
        // Sound lengths are fixed here rather than read from the sound files: 500 ms for each
        // sound and Integer.MAX_VALUE ms for the music.
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                new ShadowMediaPlayer.MediaInfo(source.equals(music) ? Integer.MAX_VALUE : 500, 0));
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit") && !stack.isEmpty(); ) {
            System.out.println("> " + line);
            String[] words = line.trim().split("\\s+");
            Activity activity = top().get();
            Dialog dialog = openDialog();
            if (words[0].equals("tap") && words.length == 2) {
                View view = activity.findViewById(activity.getResources()
                        .getIdentifier(words[1], "id", activity.getPackageName()));
                if (view == null) {
                    System.out.println("no view " + words[1]);
                } else {
                    view.performClick();
                }
            } else if ((words[0].equals("ok") || words[0].equals("cancel")) && dialog instanceof AlertDialog) {
                ((AlertDialog) dialog).getButton(words[0].equals("ok")
                        ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            } else if (words[0].equals("back") && dialog != null) {
                dialog.onBackPressed();
            } else if (words[0].equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (words[0].equals("wait") && words.length == 2) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1])));
            } else {
                System.out.println("commands: tap ID, ok, cancel, back, wait N, quit");
            }
            settle();
            show();
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** An activity that the app starts comes to the front; one that finishes is dropped. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = stack.isEmpty() ? null : shadowOf(top().get()).getNextStartedActivity();
        if (next != null) {
            start(next);
            settle();
        } else if (!stack.isEmpty() && top().get().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                top().restart().resume();
            }
            settle();
        }
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Of the intent flags, only FLAG_ACTIVITY_CLEAR_TOP is read; others such as
        // FLAG_ACTIVITY_SINGLE_TOP are ignored.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    while (stack.size() > i) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                    break;
                }
            }
        }
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    private Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context context = dialog == null ? null : dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top().get() && dialog.isShowing() ? dialog : null;
    }

    /** Prints the foreground screen, an open dialog and the latest toast, and saves a PNG of them. */
    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("the app has closed");
            return;
        }
        Activity activity = top().get();
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("dialog: " + dialog.getClass().getSimpleName());
            View window = dialog.getWindow().getDecorView();
            print(window);
            canvas.translate((root.getWidth() - window.getWidth()) / 2, (root.getHeight() - window.getHeight()) / 2);
            window.draw(canvas);
        }
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        String file = "target/screen-" + (++screens) + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() == android.R.id.button1 ? "ok"
                    : view.getId() == android.R.id.button2 ? "cancel"
                    : view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
