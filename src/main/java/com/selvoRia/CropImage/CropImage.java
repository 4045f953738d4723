/*
 * Asks the device's crop activity to crop an image and reports the outcome as App Inventor events.
 * CropImage builds a crop intent for the given URI and output size, registers this component with
 * the form for activity results on first use, and starts the activity. The form later calls
 * resultReturned, which keeps the returned intent on success and raises AfterCrop or
 * AfterCanceled. CroppedPictureUri then reads the cropped image's URI from that kept intent.
 */
package com.selvoRia.CropImage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.ActivityResultListener;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Deleteable;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.AnimationUtil;

@DesignerComponent(version = 1,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    designerHelpDescription = "This extension is special for cutting pictures", 
    iconName = "https://icons.example/cropimage.png")
@SimpleObject(external = true)
public class CropImage extends AndroidNonvisibleComponent implements Component,ActivityResultListener,Deleteable { 
	
	
	 /**
	  * Result code from the form's registration; 0 means not yet registered, so the first
	  * CropImage call registers and later calls reuse the same code.
	  */
	 private int requestCode;
	  /**
	   * Intent from the latest successful crop; a cancel leaves it unchanged, so CroppedPictureUri
	   * keeps returning the previous result.
	   */
	  private Intent resultIntent;
	  /**
	   * Kept to reach the context that starts the activity and the form's open animation type.
	   */
	  private final ComponentContainer container;
	     
	/*
	 * 
	 * Constructor
	 */
	public CropImage(ComponentContainer container) {
		super(container.$form());
		this.container = container;

	}
	 @SimpleEvent(description = "Event raised after this image crop returns.")
	  public void AfterCrop() {
	    EventDispatcher.dispatchEvent(this, "AfterCrop", new Object[0]);
	  }
	 //crop activity was canceled
	 @SimpleEvent(description = "Event raised if this image crop returns because the activity was canceled.")
	  public void AfterCanceled() {
	    EventDispatcher.dispatchEvent(this, "AfterCanceled", new Object[0]);
	  }

	  @SimpleProperty(category = PropertyCategory.BEHAVIOR)
	  public String CroppedPictureUri() {
	    // Returns an empty string when no crop has succeeded yet or the returned intent carries no
	    // data URI.
	    if (resultIntent != null) {
	      String data = resultIntent.getDataString();
	      if (data != null) {
	        return data;
	      }
	    }
	    return "";
	  }
	/**
	 * 
	 * 
	 * @param ImagePath define the path of image 
	 * @param  Height output height of the cropped image
	 * @param  Width  output width of the cropped image
	 */
	  @SimpleFunction(description = "Start the activity corresponding to this image crop.")
	  
	  public void CropImage(String ImagePath, int Height,int Width) {
	    // ImagePath is parsed as a URI string, not resolved as a file path.
	    Uri imgUri = Uri.parse(ImagePath );
	    Intent intent = new Intent("com.android.camera.action.CROP");
	    intent.setDataAndType(imgUri, "image/*");

	    //indicate aspect of desired crop
	    intent.putExtra("aspectX", 1);
	    intent.putExtra("aspectY", 1);
	    //indicate output X and Y
	    intent.putExtra("outputX", Width);
	    // The aspect ratio stays 1:1 whatever sizes are given; Width goes to outputX and Height to
	    // outputY, so CropImage(path, 200, 300) asks for an image 300 wide and 200 high.
	    intent.putExtra("outputY", Height);
	    
	    intent.putExtra("crop", "true");
	    
	    if (requestCode == 0){
	      requestCode = form.registerForActivityResult(this);
	    }
	    if (intent == null) {
	      form.dispatchErrorOccurredEvent(this, "StartActivity",
	          602, new Object[0]);
	    } else {
	      // A missing crop activity is caught and reported through the form's error event rather
	      // than thrown to the caller.
	      try {
	        container.$context().startActivityForResult(intent, requestCode);
	        // Open the specific animation for start a new activity (open form).
	        String openAnim = container.$form().getOpenAnimType();
	        // Runs only after the activity has started, applying the screen's configured open
	        // transition.
	        AnimationUtil.ApplyOpenScreenAnimation(container.$context(), openAnim);
	      } catch (ActivityNotFoundException e) {
	        form.dispatchErrorOccurredEvent(this, "StartActivity",
	            601, new Object[0]);
	      }
	    }
	    
	  }

	  @Override
	  public void resultReturned(int requestCode, int resultCode, Intent data) {
	    // Ignores results meant for other requests registered with the same form.
	    if (requestCode == this.requestCode) {
	      Log.i("CropImage", "resultReturned - resultCode = " + resultCode);
	      // Result codes other than OK and CANCELED raise no event.
	      if (resultCode == Activity.RESULT_OK) {
	        resultIntent = data;
	        AfterCrop();
	      } else if (resultCode == Activity.RESULT_CANCELED) {
	        // Executed if crop returns because the Activity was canceled
	        AfterCanceled();
	      }
	    }
	  }
	  
	  /**
	   * Hidden from users and has no body; errors go to the form's error event instead.
	   */
	  @SimpleEvent(userVisible = false, description = "The ActivityError event is no longer used. Please use the Screen.ErrorOccurred event instead.")
	  public void ActivityError(String message) {
	  }

	  @Override
	  public void onDelete() {
	    // Stops the form from delivering activity results to this component once it is removed.
	    form.unregisterForActivityResult(this);
	  }

}
