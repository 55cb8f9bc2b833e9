/*
 * Web screen that loads a URL injected as "path" into a WebView with JavaScript, DOM storage and
 * zoom turned on. Pages not loaded from file: URLs get a share button, which posts a share event
 * built from the bar title and that URL. When a page finishes, its title replaces the bar title,
 * and a progress bar tracks loading. Downloads go to an outside app, and back presses walk the
 * WebView history first. Page scripts reach the fragment as "android", so pages on the share host
 * can start in-app routing. It posts HIDE_GP while visible and SHOW_GP when hidden.
 */
package com.talteto.main.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talteto.common.bean.ShareBean;
import com.talteto.common.event.ActivityEvent;
import com.talteto.common.event.EventCode;
import com.talteto.common.mvvm.view.BaseFragment;
import com.talteto.common.net.Api;
import com.talteto.common.util.RouterUtil;
import com.talteto.main.R;
import com.talteto.main.databinding.FragmentMywebviewBinding;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/web")
public class MyWebFragment extends BaseFragment<FragmentMywebviewBinding> implements DownloadListener {

  @Autowired(name = "path")
  public String mWebUrl;
  private TextView centerView;
  private ImageView transRight;

  private AlertDialog mAlertDialog;

  @Override
  protected boolean enableLazy() {
    return false;
  }

  @Override
  protected boolean enableSwipeBack() {
    return false;
  }

  @Override
  protected int onBindLayout() {
    return R.layout.fragment_mywebview;
  }

  @Override
  protected void initView() {
    centerView = mSimpleTitleBar.getCenterCustomView().findViewById(R.id.tv_title);
    // mWebUrl must be set by this point, or startsWith throws.
    if (!mWebUrl.startsWith("file:")){
      transRight = mSimpleTitleBar.getRightCustomView().findViewById(com.talteto.common.R.id.iv1_right);
      transRight.setPadding(24,24,24,24);
      transRight.setImageResource(R.drawable.ic_common_share);
      transRight.setContentDescription("分享");
      transRight.setVisibility(View.VISIBLE);
      transRight.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onShareClick();
        }
      });
    }

    mBinding.webView.setDownloadListener(this);
    // Page scripts can call only the methods marked @JavascriptInterface, here changePage, as
    // android.changePage.
    mBinding.webView.addJavascriptInterface(this, "android");
    WebSettings settings = mBinding.webView.getSettings();
    //添加js交互支持
    settings.setJavaScriptEnabled(true);
    //设置使用够着HMTL5 的 localStorage
    settings.setDomStorageEnabled(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    //自适应屏幕
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On API 21 and above, a secure page may not load insecure sub-resources.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    mBinding.webView.loadUrl(mWebUrl);

    mBinding.webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // The bar is hidden at 100 and shows the current value for anything lower.
        if (newProgress == 100) {
          mBinding.progressBar1.setVisibility(View.GONE);
        } else {
          mBinding.progressBar1.setVisibility(View.VISIBLE);
          mBinding.progressBar1.setProgress(newProgress);
        }
      }


    });

    mBinding.webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        // An empty title keeps the previous text, which onShareClick then reuses.
        if (!TextUtils.isEmpty(title)) {
          centerView.setText(title);
        }
      }


    });


  }

  @Override
  public void initListener() {
    super.initListener();
  }

  @Override
  public void initData() {


  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // Nothing is saved in the app. The URL is opened with ACTION_VIEW, and nothing happens if no
    // activity can handle it.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
      startActivity(intent);
    }
  }

  @Override
  public boolean onBackPressedSupport() {
    // Back first steps through page history; only with no history left does the fragment handle
    // back normally.
    if (mBinding.webView.canGoBack()) {
      mBinding.webView.goBack();
      return true;
    } else {
      return super.onBackPressedSupport();
    }
  }

  @JavascriptInterface
  public void changePage(String index, String detail) {
    System.out.println("***********index***********" + index);
    System.out.println("***********detail***********" + detail);
    // Bridge calls arrive on a background thread, so the URL check and routing run on the UI
    // thread, where WebView methods must be called.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        //只有本应用自己的网页（分享域名下）能调用
        if (Uri.parse(Api.SHARE_URL).getHost().equals(Uri.parse(String.valueOf(mBinding.webView.getUrl())).getHost())) {
          RouterUtil.navigateToType(index, detail);
        }
      }
    });
  }

  /**
   * Built once and then reused. Confirming closes it and pops this fragment.
   */
  private void showDialog() {
    if (mAlertDialog == null) {
      mAlertDialog = new AlertDialog.Builder(mActivity).setMessage("您确定要关闭该页面吗?").setNegativeButton("再逛逛", (dialog, which) -> {
        if (mAlertDialog != null) mAlertDialog.dismiss();
      }).setPositiveButton("确定", (dialog, which) -> {
        if (mAlertDialog != null) mAlertDialog.dismiss();

        pop();
      }).create();
    }
    mAlertDialog.show();
  }

  public void onShareClick() {
    // Uses the title set in onPageFinished, or a fixed fallback when empty. The shared link is
    // always mWebUrl, the first URL, even after the user has moved to other pages.
    String title = centerView.getText().toString();
    if (TextUtils.isEmpty(title)){
      title = "国学，从启蒙到精熟";
    }
    UMWeb web = new UMWeb(mWebUrl);
    web.setTitle(title);
    web.setThumb(new UMImage(mActivity, R.drawable.notification_default));
    web.setDescription("精塾国学");
    ShareBean shareBean = new ShareBean();
    shareBean.setWeb(web);
    shareBean.setType(3);
    shareBean.setCourseType(0);
    shareBean.setShareUrl(mWebUrl);
    EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHARE, shareBean));
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    EventBus.getDefault().post(new ActivityEvent(EventCode.Main.HIDE_GP));

  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    EventBus.getDefault().post(new ActivityEvent(EventCode.Main.SHOW_GP));
  }
}
