/*
 * Starts a local backend and signs up before each test, and stops it after. The first test
 * switches MainActivity's pager to page 1 and waits for three offer rows. It checks the second
 * row's title, advances the main looper until that row's image loads, then clicks the row and
 * expects a VIEW intent for the offer link. The second test binds an offer whose last field is a
 * single space straight through OfferAdapter and checks that its title still shows.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.brasazo.activity.Backend;
import com.brasazo.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The offers page: the backend's offers with their images; a tap opens the offer link. */
@RunWith(RobolectricTestRunner.class)
public class EarnExtraFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signUp();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void offersPageListsTheOffersWithImagesAndATapOpensTheLink() throws Exception {
        MainActivity main = Host.startMain();
        main.binding.viewPagerMain.setCurrentItem(1);
        EarnExtraFragment page = (EarnExtraFragment) ((MainActivity.FragmentAdapter) main.binding.viewPagerMain.getAdapter()).getItem(1);
        RecyclerView list = page.binding.recOffers;
        // Offers arrive asynchronously from the backend, so this polls until the adapter is set
        // and three rows are laid out.
        assertTrue(Backend.await(() -> list.getAdapter() != null && list.getChildCount() == 3));
        // Child 1 is the second row shown.
        OfferItemBinding row = (OfferItemBinding) BindingInflater.bind(list.getChildAt(1));
        assertEquals("Sign up and play", row.titleText.getText().toString());
        // Picasso hands its results over in batches, 200 ms apart by the clock.
        assertTrue(Backend.await(() -> {
            // Each poll moves the clock 200 ms, enough for one batch to be handed over.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return row.imgCmp.getDrawable() != null;
        }));

        list.getChildAt(1).performClick();
        // Robolectric records started intents instead of launching them, so the click's intent is
        // read back here.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/games", open.getDataString());
    }

    @Test
    public void offerWithABlankImageStillShows() {
        MainActivity main = Host.startMain();
        ArrayList<OfferItem> offers = new ArrayList<>();
        // The last argument, a single space, is the field under test. The other values only need
        // to fill the row.
        offers.add(new OfferItem("4", "Rate an app", "Rate it in the store.", "https://play.google.com/store", "2", "1", "2024-01-20 08:00:00", " "));
        OfferAdapter adapter = new OfferAdapter(main, offers);
        // The FrameLayout only serves as the parent to inflate into; view type 0 is passed.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);
        // Reaching this assert means binding did not throw on the blank value.
        assertEquals("Rate an app", ((OfferItemBinding) BindingInflater.bind(holder.itemView)).titleText.getText().toString());
    }
}
