/*
 * Lists the stored PassMododel records whose type equals the "title" extra. The title "游戏账号" uses
 * the game adapter, and any other title uses the password adapter. Row taps and the add button
 * store a pending action code, plus a row position where needed, then call showAd(). afterInit
 * posts dispatchAction onto the list, which opens the matching editor and resets the code to -1.
 * Copy buttons copy to the clipboard without showing an ad. PassActivityStarter launches the
 * screen with the title extra.
 */
package mima.privacy.album.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.List;

import mima.privacy.album.App;
import mima.privacy.album.util.QrCodeHelper;
import mima.privacy.album.ad.AdActivity;
import mima.privacy.album.adapter.PtAdapter;
import mima.privacy.album.adapter.YxAdapter;
import mima.privacy.album.entity.PassMododel;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import wifi.universal.password.viewer.R;

public final class PassActivity extends AdActivity {

    /**
     * Single shared instance with a private constructor, so callers start this screen through
     * STARTER.start.
     */
    public static final PassActivityStarter STARTER = new PassActivityStarter();
    private String title = "";
    /**
     * The row tapped before showAd(). It is read back in dispatchAction for actions 0 and 2, so it
     * must index the adapter's current list.
     */
    private int selectedPos = -1;
    /**
     * -1 means nothing pending. 0 opens a password entry, 1 adds one, 2 opens a game entry, 3 adds
     * one, and 4 opens the QR code editor.
     */
    private int pendingAction = -1;
    private PtAdapter passAdapter = new PtAdapter();
    private YxAdapter gameAdapter = new YxAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    protected void initView() {
        // String.valueOf turns a missing extra into the text "null". onResume re-reads the same
        // extra before querying.
        this.title = String.valueOf(this.getIntent().getStringExtra("title"));

        ((QMUITopBarLayout) this.findViewById(R.id.topBar)).setTitle(title);
        ((QMUITopBarLayout) this.findViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(it -> onBackClick(this, it));

        passAdapter.setOnItemClickListener((adapter, view, position) -> onPassItemClick(this, adapter, view, position));
        // Registers both copy buttons as child-click targets, so onCopyClick receives them apart
        // from row clicks.
        passAdapter.addChildClickViewIds(R.id.qibcopy, R.id.qibcopy2);
        passAdapter.setOnItemChildClickListener((adapter, view, position) -> onCopyClick(this, adapter, view, position));

        gameAdapter.setOnItemClickListener((adapter, view, position) -> onGameItemClick(this, adapter, view, position));
        // The zewm child view builds QR content from the tapped game entry.
        gameAdapter.addChildClickViewIds(R.id.zewm);
        gameAdapter.setOnItemChildClickListener((adapter, view, position) -> onGameItemCopyInfo(this, adapter, view, position));

        ((QMUIAlphaImageButton) this.findViewById(R.id.qib_add)).setOnClickListener(it -> onAddClick(this, it));
        // Two banner containers are passed to the ad base class.
        showBanner(this.findViewById(R.id.bannerView), this.findViewById(R.id.bannerView2));
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The post defers dispatch until the list view's message queue runs, after the current
        // layout pass.
        this.findViewById(R.id.recyclerView).post(() -> {
            dispatchAction(this);
        });
    }

    /**
     * Starts the screen matching the stored code, then resets it to -1 so the same action does not
     * fire twice. Actions 0 and 2 pass the id of the item at selectedPos. Action 4 relies on
     * QrCodeHelper.qrContent set beforehand. -1 and unknown codes only reset.
     */
    private static final void dispatchAction(PassActivity target) {
        int pendingAction = target.getPendingAction();

        switch (pendingAction) {
            case 0:
                AddActivity.companion.startWithId(target.activity, target.getPassAdapter().getItem(target.getSelectedPos()).id, target.getPageTitle());
                break;
            case 1:
                AddActivity.companion.startWithTitle(target.activity, target.getPageTitle());
                break;
            case 2:
                AddyxActivity.companion.startWithId(target.activity, target.getGameAdapter().getItem(target.getSelectedPos()).id, target.getPageTitle());
                break;
            case 3:
                AddyxActivity.companion.startWithTitle(target.activity, target.getPageTitle());
                break;
            case 4:
                CodeEditActivity.Companion.start(target.activity);
        }

        target.setPendingAction(-1);
    }

    public final PtAdapter getPassAdapter() {
        return this.passAdapter;
    }

    public final YxAdapter getGameAdapter() {
        return this.gameAdapter;
    }

    public final int getSelectedPos() {
        return this.selectedPos;
    }

    public final String getPageTitle() {
        return this.title;
    }

    public final int getPendingAction() {
        return this.pendingAction;
    }

    public final void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public final void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.title = String.valueOf(this.getIntent().getStringExtra("title"));
        // Reloads on every resume, so entries added or edited in the editor screens appear on
        // return. The layout manager and adapter are bound again each time.
        List entries = LitePal.where("type = ?", this.title).find(PassMododel.class);
        ((RecyclerView) this.findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this.activity));
        boolean isGame = "游戏账号".equals(this.title);
        RecyclerView view = this.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter;
        if (isGame) {
            view.setAdapter(this.gameAdapter);
            this.gameAdapter.setList(entries);
            adapter = this.gameAdapter;
        } else {
            view.setAdapter(this.passAdapter);
            this.passAdapter.setList(entries);
            adapter = this.passAdapter;
        }

        // Shown by whichever adapter is active when the query returns no rows.
        adapter.setEmptyView(R.layout.empty_view);
    }

    private static final void onPassItemClick(PassActivity target, BaseQuickAdapter adapter, View view, int position) {
        target.setPendingAction(0);
        target.setSelectedPos(position);
        target.showAd();
    }

    private static final void onGameItemClick(PassActivity target, BaseQuickAdapter adapter, View view, int position) {
        target.setPendingAction(2);
        target.setSelectedPos(position);
        target.showAd();
    }

    private static final void onGameItemCopyInfo(PassActivity target, BaseQuickAdapter adapter, View view, int position) {
        PassMododel item = target.getGameAdapter().getItem(position);
        // Writes the tapped game entry's name, account and password into the static QR content,
        // which action 4's editor is expected to read.
        QrCodeHelper.qrContent = "游戏名称：" + item.title + "，游戏账号：" + item.zh + "，游戏密码：" + item.pass;
        target.setPendingAction(4);
        target.showAd();
    }

    private static final void onCopyClick(PassActivity target, BaseQuickAdapter adapter, View view, int position) {
        // Only the two registered copy buttons are handled. Any other child id does nothing.
        switch (view.getId()) {
            case R.id.qibcopy:
                App.copyToClipboard(target.getPassAdapter().getItem(position).zh);
                return;
            case R.id.qibcopy2:
                App.copyToClipboard(target.getPassAdapter().getItem(position).pass);
                return;
            default:
        }
    }

    private static final void onBackClick(PassActivity target, View it) {
        target.finish();
    }

    private static final void onAddClick(PassActivity target, View it) {
        // The add button picks the game editor (3) or the password editor (1) by the same title
        // check as onResume.
        target.setPendingAction("游戏账号".equals(target.getPageTitle()) ? 3 : 1);
        target.showAd();
    }

    public static final class PassActivityStarter {


        private PassActivityStarter() {
        }

        /**
         * A null context is ignored. The title goes in the "title" extra, which initView and
         * onResume read.
         */
        public final void start(Context context, String title) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PassActivity.class, new Pair[]{TuplesKt.to("title", title)});
            }

        }

    }
}
