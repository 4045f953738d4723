/*
 * Drives a CropImage component on a Robolectric-built screen: it starts a crop, prints the intent
 * CropImage started, then feeds back a result. Screen1 logs each event it receives as its name
 * plus argument list, along with the stored cropped URI. The system properties image and cropped
 * pick the source picture and the reply, and leaving cropped unset answers with a cancel.
 */
package com.selvoRia.CropImage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropImageExample {
  public static class Screen1 extends Form {
    final CropImage cropImage1 = new CropImage(this);
    final ArrayList<String> events = new ArrayList<>();

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object[] args) {
      String event = eventName + Arrays.toString(args);
      System.out.println(event + " CroppedPictureUri=" + cropImage1.CroppedPictureUri());
      // Adding to a list always returns true, so every event reports as handled.
      return events.add(event);
    }
  }

  @Test
  public void run() {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    screen.cropImage1.CropImage(
        System.getProperty("image", "content://media/external/images/media/1"), 400, 400);
    Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
    System.out.println(crop.getAction() + " " + crop.getDataString() + " " + crop.getType()
        + " " + crop.getExtras());
    answer(screen, crop, System.getProperty("cropped"));
  }

  static void answer(Screen1 screen, Intent crop, String cropped) {
    // A null cropped gives RESULT_CANCELED with no data; otherwise it gives RESULT_OK with an
    // intent whose data is the parsed cropped URI.
    shadowOf(screen).receiveResult(crop, cropped == null ? Activity.RESULT_CANCELED
        : Activity.RESULT_OK, cropped == null ? null : new Intent().setData(Uri.parse(cropped)));
  }
}
