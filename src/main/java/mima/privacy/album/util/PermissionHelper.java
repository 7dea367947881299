/*
 * Wraps an XXPermissions request. The caller's callback runs only when every requested permission
 * is granted. Otherwise a single dialog per request offers to open the settings page for the
 * permissions that were refused.
 */
package mima.privacy.album.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    public static void requestPermissions(final Activity activity,
    		final PermissionCallback callback, String... permissions){
    	XXPermissions request = XXPermissions.with(activity);
    	request.permission(permissions);
    	request.request(new OnPermissionCallback() {
        	
        	// Belongs to this one request; both onGranted with a partial grant and onDenied can
        	// fire for it, and each checks the flag so the dialog appears only once.
        	boolean dialogShown = false;
        	
			@Override
			public void onGranted(List<String> granted, boolean all) {
				if(all){
					if(callback!=null){
						callback.onGranted();
					}
				}else{
					if(!dialogShown){
						// Denied is the requested list minus the granted one; requesting camera
						// and storage with only camera granted leaves storage.
						List<String> denied = new ArrayList<>(Arrays.asList(permissions));
						denied.removeAll(granted);
						showAuthDialog(activity, denied);
						dialogShown = true;
					}
				}
			}
			
			@Override
			public void onDenied(List<String> denied, boolean never) {
				if(!dialogShown){
					showAuthDialog(activity, denied);
					dialogShown = true;
				}
			}
		});
    }
    
    /**
     * "否" only dismisses. "是" opens the permission settings screen for the denied list. The
     * caller's callback does not run from either button.
     */
    private static void showAuthDialog(Activity activity, final List<String> denied) {
		QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(activity);
    	dialog.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
    	dialog.addAction("否", (dialog1, which) -> {
			dialog1.dismiss();
		});
    	dialog.addAction("是", (dialog1, which) -> {
			dialog1.dismiss();
			XXPermissions.startPermissionActivity(activity, denied);
		});
    	dialog.show();
    }
    
    public interface PermissionCallback{
    	void onGranted();
    }
    
}
