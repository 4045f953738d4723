// Stand-in for App Inventor's Form, the screen.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import java.util.HashMap;

public class Form extends Activity implements ComponentContainer {
  private final HashMap<Integer, ActivityResultListener> listeners = new HashMap<>();
  private int nextRequestCode = 1;

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  public int registerForActivityResult(ActivityResultListener listener) {
    listeners.put(nextRequestCode, listener);
    return nextRequestCode++;
  }

  public void unregisterForActivityResult(ActivityResultListener listener) {
    listeners.values().remove(listener);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    ActivityResultListener listener = listeners.get(requestCode);
    if (listener != null) {
      listener.resultReturned(requestCode, resultCode, data);
    }
  }

  public String getOpenAnimType() {
    return "default";
  }

  public boolean dispatchEvent(Component component, String eventName, Object[] args) {
    return false;
  }

  public void dispatchErrorOccurredEvent(Component component, String functionName,
      int errorNumber, Object... messageArgs) {
    // Ignores messageArgs and passes only the function name and error number; App Inventor's also
    // passes the component and a formatted message.
    dispatchEvent(component, "ErrorOccurred", new Object[] {functionName, errorNumber});
  }
}
