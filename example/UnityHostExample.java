import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays Unity's part for the ad plug-ins: reads the calls file named by -Dcalls, one call a line
 * ("<class> <method> <arguments...>", "" for an empty argument, or "wait <seconds>"), and makes
 * each call as Unity's AndroidJavaObject does. Between calls the main looper runs what falls due
 * within a second, as time passes between Unity's frames.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> plugins = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (words[0].equals("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1])));
                continue;
            }
            Object plugin = plugins.computeIfAbsent(words[0], UnityHostExample::create);
            Object[] arguments = Arrays.stream(words, 2, words.length).map(word -> word.equals("\"\"") ? "" : word).toArray();
            Class<?>[] types = new Class<?>[arguments.length];
            Arrays.fill(types, String.class);
            Method method = plugin.getClass().getMethod(words[1], types);
            method.invoke(plugin, arguments);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No plug-in " + className, e);
        }
    }
}
