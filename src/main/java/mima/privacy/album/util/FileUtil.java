/*
 * Makes random strings from one of three alphabets, and shares a file through the system share
 * chooser. Every generator draws each character on its own and uniformly from its alphabet using
 * SecureRandom.
 */
package mima.privacy.album.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.SecureRandom;
import java.util.Random;

public class FileUtil {

	/**
	 * Picks uniformly from 62 characters; a count of zero or less skips the loop and returns an
	 * empty string.
	 */
	private static String randomAlphanumeric(int count){
		String range = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<count; i++){
			int num = random.nextInt(range.length());
			sb.append(range.charAt(num));
		}
		return sb.toString();
	}
	
	private static String randomLetters(int count){
		String range = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
		Random random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<count; i++){
			int num = random.nextInt(range.length());
			sb.append(range.charAt(num));
		}
		return sb.toString();
	}
	
	private static String randomDigits(int count){
		String range = "0123456789";
		Random random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<count; i++){
			int num = random.nextInt(range.length());
			sb.append(range.charAt(num));
		}
		return sb.toString();
	}
	
	
	/**
	 * Type 0 gives digits, type 1 gives letters, and any other value gives alphanumerics;
	 * randomString(0, 6), for example, returns six characters from 0 to 9.
	 */
	public static String randomString(int type, int count){
		switch (type) {
		
		case 0:
			return randomDigits(count);
			
		case 1:
			return randomLetters(count);
			
		default:
			return randomAlphanumeric(count);
		}
	}
	
	/**
	 * A missing path only shows a Toast. On API 24 and above the file goes out as a FileProvider
	 * content URI, whose authority must match a provider declared in the manifest; older versions
	 * send a plain file URI.
	 */
	public static void shareFile(Context context, String path){
		File file = new File(path);
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Uri uri = FileProvider.getUriForFile(context, "wifi.universal.password.viewer.fileprovider", file);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			}
			//设置分享出去的文件类型
			intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
			// 设置如何打开启动的Activity
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// setFlags just above replaced every flag, including the read grant added in the API
			// 24 branch, so the grant has to be added again here.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The chooser lets the user pick the target app; NEW_TASK allows a non-Activity
			// context to start it.
			context.startActivity(Intent.createChooser(intent, "分享文件"));
		} else {
			Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
		}
	}
	
}
