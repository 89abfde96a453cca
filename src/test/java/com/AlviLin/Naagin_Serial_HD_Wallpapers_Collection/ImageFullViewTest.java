/*
 * Starts ImageFullView straight from an intent and checks that it shows the PNG named by the
 * "news_Item" extra, by comparing top-left pixels.
 */
package com.AlviLin.Naagin_Serial_HD_Wallpapers_Collection;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFullViewTest {

    @Test
    public void showsTheImageThatTheLinkNames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFullView.class)
                .putExtra("news_Item", "stubs/sample/green.png");

        // Start.show runs the main looper until the image request on the view is done, so the
        // pixel read is of the loaded image, not the placeholder.
        ImageView image = Start.show(intent).findViewById(R.id.full_image);

        assertEquals(GridsTest.color("stubs/sample/green.png"), GridsTest.shown(image));
    }
}
