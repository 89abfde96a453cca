/*
 * Robolectric tests of the four wallpaper grids. Each test writes a JSON tree to a temporary file
 * and points the stubbed FirebaseDatabase at it through the "firebase.database" property, then
 * starts a Naagin_Wall_N activity and inspects its RecyclerView "img_list". A cell is judged by
 * the top-left pixel of its bitmap, compared with that of the PNG file its link names. database
 * must run before the grid starts, because the stub reads the file only when it serves listeners
 * on the main looper.
 */
package com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The four grids, each started from its launcher entry on a database file written here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridsTest {

    /**
     * Paths relative to the working directory: the grids load the same file that color reads with
     * ImageIO.
     */
    private static final String RED = "stubs/sample/red.png";
    private static final String GREEN = "stubs/sample/green.png";
    private static final String BLUE = "stubs/sample/blue.png";
    private static final String YELLOW = "stubs/sample/yellow.png";

    /**
     * A fresh folder per test; newFile fails on a name that already exists, so database can be
     * called at most once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachGridShowsTheImagesOfItsOwnNodeInTwoColumns() throws Exception {
        // Wall6 lists z before a, and Wall7 is an array with a null item, so the expected orders
        // below follow the file's order and skip the null slot.
        database("{'Naagin_Wall4': {'k1': {'img_link_3D': '" + RED + "'}, 'k2': {'img_link_3D': '" + GREEN + "'},"
                + " 'k3': {'img_link_3D': '" + BLUE + "'}},"
                + " 'Naagin_Wall5': {'k1': {'img_link_3D': '" + YELLOW + "'}, 'k2': {'img_link_3D': '" + RED + "'}},"
                + " 'Naagin_Wall6': {'z': {'img_link_3D': '" + BLUE + "'}, 'a': {'img_link_3D': '" + YELLOW + "'}},"
                + " 'Naagin_Wall7': [{'img_link_3D': '" + GREEN + "'}, null, {'img_link_3D': '" + BLUE + "'}]}");
        String[][] expected = {{RED, GREEN, BLUE}, {YELLOW, RED}, {BLUE, YELLOW}, {GREEN, BLUE}};

        for (int wall = 4; wall <= 7; wall++) {
            // Launcher entries are named Naagin_Wall_N, while their database nodes are
            // Naagin_WallN.
            RecyclerView grid = grid(Start.launch("Naagin_Wall_" + wall));
            String[] links = expected[wall - 4];
            assertEquals("Wall " + wall, links.length, grid.getAdapter().getItemCount());
            for (int i = 0; i < links.length; i++) {
                assertEquals("Wall " + wall + " cell " + i, color(links[i]), shown(cell(grid, i)));
            }
            // Two columns: cells 0 and 1 share a row, and cell 2, when there is one, wraps under
            // cell 0.
            assertEquals(cell(grid, 0).getTop(), cell(grid, 1).getTop());
            assertTrue(cell(grid, 1).getLeft() > cell(grid, 0).getLeft());
            if (links.length > 2) {
                assertEquals(cell(grid, 0).getLeft(), cell(grid, 2).getLeft());
                assertTrue(cell(grid, 2).getTop() > cell(grid, 0).getTop());
            }
        }
    }

    @Test
    public void aTapOpensImageFullViewWithThatLinkAndHidesTheCell() throws Exception {
        database("{'Naagin_Wall5': {'a': {'img_link_3D': '" + RED + "'}, 'b': {'img_link_3D': '" + BLUE + "'}}}");
        Activity activity = Start.launch("Naagin_Wall_5");
        // Cell 1 rather than 0, so the link must come from the tapped position.
        ImageView cell = cell(grid(activity), 1);

        cell.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageFullView.class.getName(), started.getComponent().getClassName());
        assertEquals(BLUE, started.getStringExtra("news_Item"));
        assertEquals(" Please Wait.. ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, cell.getVisibility());
        // Only the tapped cell is hidden; its neighbour stays visible.
        assertEquals(View.VISIBLE, cell(grid(activity), 0).getVisibility());
    }

    @Test
    public void aStoppedGridLetsGoOfItsNodeAndListensAgainWhenRestarted() throws Exception {
        database("{'Naagin_Wall4': {'a': {'img_link_3D': '" + RED + "'}}, 'Naagin_Wall5': {'a': {'img_link_3D': '" + RED + "'}},"
                + " 'Naagin_Wall6': {'a': {'img_link_3D': '" + RED + "'}}, 'Naagin_Wall7': {'a': {'img_link_3D': '" + RED + "'}}}");

        for (int wall = 4; wall <= 7; wall++) {
            // Built by class rather than through Start.launch, so the controller can stop and
            // restart it.
            ActivityController<? extends Activity> grid = Robolectric.buildActivity(Class.forName(
                    "com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection.Wall_Item.Naagin_Wall_" + wall).asSubclass(Activity.class)).setup();
            // The stub posts children on the main looper, so the adapter stays empty until the
            // looper idles.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.Adapter<?> first = grid(grid.get()).getAdapter();
            assertEquals("Wall " + wall, 1, first.getItemCount());

            grid.stop();
            // Counted on the adapter kept from before the stop, so stopping must empty it.
            assertEquals("Wall " + wall + " stopped", 0, first.getItemCount());

            grid.restart();
            // Idled again because restarting adds a listener whose children are posted anew; the
            // adapter is looked up afresh below.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Wall " + wall + " restarted", 1, grid(grid.get()).getAdapter().getItemCount());
        }
    }

    @Test
    public void backFinishesTheGrid() throws Exception {
        database("{}");
        Activity activity = Start.launch("Naagin_Wall_6");

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingNodeGivesAnEmptyGrid() throws Exception {
        database("{'Naagin_Wall4': {'a': {'img_link_3D': '" + RED + "'}}}");

        // Wall7 has no node in this tree, so the stub's snapshot is null and yields no children.
        RecyclerView grid = grid(Start.launch("Naagin_Wall_7"));

        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getChildCount());
    }

    private void database(String json) throws Exception {
        File file = folder.newFile("database.json");
        // Single quotes become double quotes, so the trees above need no escapes.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
        System.setProperty("firebase.database", file.getPath());
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.img_list);
    }

    private static ImageView cell(RecyclerView grid, int position) {
        // The position must be laid out: findViewHolderForAdapterPosition gives null otherwise,
        // and this line then throws.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.post_image);
    }

    static int shown(ImageView view) {
        // The cast fails while the view holds a drawable other than a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static int color(String link) throws Exception {
        // getRGB and getPixel both give an ARGB int, so the two compare directly.
        return ImageIO.read(new File(link)).getRGB(0, 0);
    }
}
