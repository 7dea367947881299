package mima.privacy.album.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import d.c.a.k;

import java.util.List;

public class PermissionHelper {

    /**
     * The callback runs only when every requested permission is granted, and it may be null.
     */
    public static void requestPermissions(final Activity activity,
    		final PermissionCallback callback, String... permissions){
    	k request = k.l(activity);
    	request.g(permissions);
    	request.h(new d.c.a.e_2() {
        	
        	// Per-request flag that limits the settings dialog to one showing, whichever of the
        	// partial-grant or denial paths fires first.
        	boolean dialogShown = false;
        	
			@Override
			public void b(List<String> granted, boolean all) {
				if(all){
					if(callback!=null){
						callback.onGranted();
					}
				}else{
					if(!dialogShown){
						showAuthDialog(activity, granted);
						dialogShown = true;
					}
				}
			}
			
			@Override
			public void a(List<String> denied, boolean never) {
				if(!dialogShown){
					showAuthDialog(activity, denied);
					dialogShown = true;
				}
			}
		});
    }
    
    private static void showAuthDialog(Activity activity, final List<String> denied) {
		QMUIDialog.a dialog = new QMUIDialog.a(activity);
    	dialog.A("未授予相关权限，功能无法正常使用，是否去授权？");
    	dialog.c("否", (dialog1, which) -> {
			dialog1.dismiss();
		});
    	dialog.c("是", (dialog1, which) -> {
			dialog1.dismiss();
			k.j(activity, denied);
		});
    	dialog.u();
    }
    
    public interface PermissionCallback{
    	void onGranted();
    }
    
}
