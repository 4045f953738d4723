/*
 * Checks CropImage through the example's Screen1: the crop intent it starts, how OK and cancel
 * replies turn into events and the stored URI, the error when nothing can handle the crop, and the
 * silence after deletion. Field initializers build a fresh screen for each test, so events always
 * start empty.
 */
package com.selvoRia.CropImage;

import static com.selvoRia.CropImage.CropImageExample.answer;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.selvoRia.CropImage.CropImageExample.Screen1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropImageTest {
  private static final String PICTURE = "content://media/7";
  private static final String CROPPED = "file:///crop.jpg";
  private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
  private final CropImage crop = screen.cropImage1;

  private Intent startCrop() {
    crop.CropImage(PICTURE, 300, 200);
    return shadowOf(screen).getNextStartedActivityForResult().intent;
  }

  @Test
  public void cropStartsCropActivity() {
    Intent intent = startCrop();
    // With arguments 300 and 200, the test expects outputX 200, outputY 300, a 1:1 aspect and the
    // crop extra set to the string true.
    assertEquals(asList("com.android.camera.action.CROP", PICTURE, "image/*", 1, 1, 200, 300,
        "true"), asList(intent.getAction(), intent.getDataString(), intent.getType(),
        intent.getIntExtra("aspectX", 0), intent.getIntExtra("aspectY", 0),
        intent.getIntExtra("outputX", 0), intent.getIntExtra("outputY", 0),
        intent.getStringExtra("crop")));
  }

  @Test
  public void okRaisesAfterCropAndCanceledKeepsUri() {
    assertEquals("", crop.CroppedPictureUri());
    answer(screen, startCrop(), CROPPED);
    assertEquals(CROPPED, crop.CroppedPictureUri());
    // A cancel raises AfterCanceled but leaves the URI from the earlier OK reply in place.
    answer(screen, startCrop(), null);
    assertEquals(asList("AfterCrop[]", "AfterCanceled[]"), screen.events);
    assertEquals(CROPPED, crop.CroppedPictureUri());
  }

  @Test
  public void missingCropActivityRaisesError601() {
    // Makes Robolectric refuse to start activities that nothing resolves, so starting the crop
    // fails and error 601 is expected.
    shadowOf(screen.getApplication()).checkActivities(true);
    crop.CropImage(PICTURE, 300, 200);
    assertEquals(asList("ErrorOccurred[StartActivity, 601]"), screen.events);
  }

  @Test
  public void deletedComponentGetsNoResults() {
    Intent started = startCrop();
    crop.onDelete();
    answer(screen, started, CROPPED);
    assertEquals(asList(), screen.events);
  }
}
