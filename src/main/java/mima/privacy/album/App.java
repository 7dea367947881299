/*
 * Keeps the running Application in a static field so static helpers can reach a Context without
 * being given one, and starts the app's libraries in onCreate. The startup steps are a permission
 * check mode for XXPermissions, the LitePal database, QMUI swipe-back tracking, the RxHttp network
 * stack and Umeng pre-initialization.
 */
package mima.privacy.album;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FolderUtils;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import mima.privacy.album.ad.AdConfig;
import mima.privacy.album.util.NetworkInitializer;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {
	
	private static App instance;
	/**
	 * Depends on instance, which onCreate sets, so calling this before the Application is created
	 * throws a NullPointerException; a long Toast confirms the copy.
	 */
	public static void copyToClipboard(String text){
        ClipboardManager cm = (ClipboardManager) instance.getSystemService(CLIPBOARD_SERVICE);
            cm.setText(text);
            Toast.makeText(instance, "已经复制", Toast.LENGTH_LONG).show();
    }

    public static App getInstance() {
        return instance;
    }

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex has to be installed here, before onCreate, so classes in secondary dex files
		// can load.
		MultiDex.install(this);
	}

    /**
     * Builds a folder path from the public Pictures directory and the app_name string, then tries
     * to create it; the path comes back even if makeDirs failed, and its result is only printed.
     */
    public String getSavePath(){
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        System.out.println(FolderUtils.makeDirs(path));
        return path;
    }
    
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the initializers below so that getInstance and copyToClipboard work from any
		// point after this line.
		instance = this;

        XXPermissions.setCheckMode(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        NetworkInitializer.initNetwork(this);
        // Pre-initialization only, using the app key from AdConfig and the channel string
        // resource.
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(wifi.universal.password.viewer.R.string.channel));
    }
	
}
