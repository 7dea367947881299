/*
 * Sets or checks the numeric password for one of six protected sections, chosen by the type extra.
 * All SmxcModel records are loaded with LitePal, and the record at position type−1 holds that
 * section's password. A stored password is handed to the view to check against; an empty one
 * switches the view to mode 0. A newly created password is written back to that record. A correct
 * entry opens the album for types 1–2 or the password list for types 3–6, then closes this screen.
 */
package mima.privacy.album.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.entity.SmxcModel;
import mima.privacy.album.view.pwd.PasswordInputListener;
import mima.privacy.album.view.pwd.PasswordNumberView;

import org.litepal.LitePal;

import wifi.universal.password.viewer.R;

/**
 * 密码设置页面：按 type 设置或验证对应记录的密码，验证成功后打开对应页面
 */
@SuppressLint("NonConstantResourceId")
public class PwdActivity extends AdActivity{
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.password_number)
    PasswordNumberView passwordNumber;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * This stays at -1 until initView reads the type extra, which defaults to 1.
     */
    int pwdType = -1;
    String title = "";
    /**
     * Position i holds the record for type i+1, so at least pwdType records must exist before this
     * screen opens.
     */
    private List<SmxcModel> records = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd;
    }
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        topBar.setTitle("密码设置");
        // The switches below index this list by position, so the order of stored records decides
        // which section each type maps to.
        records = LitePal.findAll(SmxcModel.class);

        showBanner(bannerView, findViewById(R.id.bannerView2));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        pwdType = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");
        String pass;
        // Types 1 to 6 load a stored password here. An empty one puts the view in mode 0 instead.
        switch (pwdType) {
            case 1: //相册
                pass = records.get(0).getPass();
                if (!pass.isEmpty()) {
                    passwordNumber.setPassword(pass);
                } else {
                    passwordNumber.setMode(0);
                }
                break;
            case 2:
                pass = records.get(1).getPass();
                if (!pass.isEmpty()) {
                    passwordNumber.setPassword(pass);
                } else {
                    passwordNumber.setMode(0);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                // For types 3–6 the index is pwdType−1, the same mapping that cases 1 and 2 spell
                // out.
                pass = records.get(pwdType - 1).getPass();
                if (!pass.isEmpty()) {
                    passwordNumber.setPassword(pass);
                } else {
                    passwordNumber.setMode(0);
                }
                break;
            // Any type outside 1–6 leaves the view untouched and reads no record.
            default:
                break;

        }
        /*默认密码输入完成*/
        passwordNumber.setPasswordListener(new PasswordInputListener() {
            @Override
            public void onPasswordCreated(String change) {
                // The new instance is only a placeholder: each handled case replaces it with a
                // loaded record, and unknown types return before anything is saved.
                SmxcModel smxcModel = new SmxcModel();
                switch (pwdType) {
                    case 1:
                        //set相册密码
                        smxcModel = records.get(0);
                        break;
                    case 2:
                        smxcModel = records.get(1);
                        break;
                    case 3:
                        smxcModel = records.get(2);
                        break;
                    case 4:
                        smxcModel = records.get(3);
                        break;
                    case 5:
                        smxcModel = records.get(4);
                        break;
                    case 6:
                        smxcModel = records.get(5);
                        break;
                    default:
                        return;
                }
                smxcModel.setPass(change);
                // update(id) writes the changed pass to the existing row with that id, so no new
                // row is added.
                smxcModel.update(smxcModel.getId());

            }

            @Override
            public void onPasswordChanged(String change) {

            }

            @Override
            public void onSuccess(String pwd) {
                switch (pwdType) {
                    case 1:
                    case 2:
                        AlbumActivity.start(activity, title, pwdType);
                        break;
                    case 3: //通用密码
                        PassActivity.STARTER.start(activity, "通用密码");
                        break;
                    case 4://邮箱帐号
                        PassActivity.STARTER.start(activity, "邮箱账号");
                        break;
                    case 5://游戏帐号
                        PassActivity.STARTER.start(activity, "游戏账号");
                        break;
                    case 6://证件账号
                        PassActivity.STARTER.start(activity, "证件账号");
                        break;

                }
                // finish runs for every type, even one with no destination, so this screen leaves
                // the back stack after a correct entry.
                finish();
            }
        });
    }
    /**
     * Types 1 and 2 pass title on to AlbumActivity; type selects both the record and the
     * destination.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, PwdActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
