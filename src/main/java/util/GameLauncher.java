/*
 * Starts GameActivity with the url and name extras it reads.
 */
package util;

import android.content.*;

import com.mirino.h5game.*;

public class GameLauncher {
    public static void launch(String url, String name, Context context) {
        context.startActivity(new Intent(context, GameActivity.class).putExtra("url", url).putExtra("name", name));
    }
}
