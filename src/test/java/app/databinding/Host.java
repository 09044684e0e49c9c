/*
 * Static helpers shared by the fragment tests: start MainActivity through Robolectric's full
 * setup, place a fragment in frame_container on the back stack, and read which fragment
 * frame_container shows. The private constructor keeps the class from being instantiated.
 */
package app.databinding;

import android.support.v4.app.Fragment;

import com.brasazo.activity.Backend;
import com.brasazo.activity.MainActivity;
import com.recharge399.free.app.R;

import org.robolectric.Robolectric;

/** Test support: MainActivity hosting the fragments. */
final class Host {

    private Host() {
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a fragment over the pager as the app does. */
    static <T extends Fragment> T open(MainActivity main, T fragment) throws Exception {
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment, null).addToBackStack(null).commit();
        // commit runs asynchronously, so this waits for the fragment's view before returning,
        // letting callers read its binding right away.
        Backend.await(() -> fragment.getView() != null);
        return fragment;
    }

    static Fragment shown(MainActivity main) {
        // Returns null when nothing sits over the pager; the invite test relies on this after
        // going back.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
