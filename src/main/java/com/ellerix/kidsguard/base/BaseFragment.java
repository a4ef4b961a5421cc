package com.ellerix.kidsguard.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ellerix.kidsguard.base.dialog.CommonDialog;
import com.ellerix.kidsguard.base.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    private Dialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutID(),container,false);
        // Both hooks run before this method returns, so getView() is still null inside them and
        // subclasses must use the view that is passed in.
        initView();
        initView(view);
        return view;
    }

    public abstract int setLayoutID();

    public void initView() {
    }

    public void initView(View view) {
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (null != view) {
            if (view.getFitsSystemWindows())
                view.setFitsSystemWindows(false);
        }
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every hide or show toggle reaches exactly one of the two callbacks.
        if (!hidden) onShowFragment();
        else onDismissFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes with its host, so the show callback runs only when the
        // fragment is visible.
        if (!isHidden())
            onShowFragment();
    }

    protected void onShowFragment() {
        immersiveStatusBar(getView(),true);

    }

    protected void onDismissFragment() {
    }



    /**
     * 沉浸式状态栏：找到 toolbar 时把 fitsSystemWindows 设在包含它的布局上，否则设在根 view 上
     */
    @SuppressLint("UseRequireInsteadOfGet")
    protected void immersiveStatusBar(View targetView, boolean fitSystemWindows) {
        ViewGroup viewGroup;
        try {
            // A target that is not a ViewGroup throws ClassCastException here and is only logged,
            // so nothing is changed.
            viewGroup = (ViewGroup) targetView;
            View toolbar = getToolbar(viewGroup);
            if(toolbar == null){
                viewGroup.setFitsSystemWindows(fitSystemWindows);
            }else{
                // With a toolbar, the flag is moved off the root and onto the layout returned by
                // getToolbar.
                viewGroup.setFitsSystemWindows(!fitSystemWindows);
                toolbar.setFitsSystemWindows(fitSystemWindows);
            }
            if(requireActivity() instanceof BasActivity)
                ((BasActivity)requireActivity()).setFitSystemWindows(false);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    // 返回直接包含 toolbar 的那一层布局
    private View getToolbar(ViewGroup view){
        // Depth-first search. A child matches only if it is itself a ViewGroup and either has the
        // id R.id.toolbar or is a Toolbar. The result is that child's parent, not the child, and
        // null when nothing matches.
        View toolbar = null;
        int count =view.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = view.getChildAt(i);
            if(childView instanceof ViewGroup){
                if (childView.getId() == R.id.toolbar || childView instanceof Toolbar) {
                    toolbar = view;
                    break;
                }else toolbar = getToolbar((ViewGroup) childView);
            }
            if(toolbar != null) break;
        }
        return toolbar;
    }

    public void showDialog(final String title){
        Runnable runnable = () -> {
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setOnclickListener(new CommonDialog.OnClickListener() {

                @Override
                public void ok(CommonDialog dialog) {

                }

                @Override
                public void ok() {
                    // Only ok() dismisses, and the other callbacks leave the dialog open.
                    dialog.dismiss();
                }

                @Override
                public void cancel() {

                }

                @Override
                public void close() {

                }

            });
            dialog.show();
            dialog.setCancelGone();
            dialog.setTvTitle(title);
        };
        // Off the main thread the dialog is posted to the activity. If the fragment has no
        // activity, it is dropped without notice.
        if(Thread.currentThread() != Looper.getMainLooper().getThread()){
            if(getActivity() == null) return;
            getActivity().runOnUiThread(runnable);
        }else {
            runnable.run();
        }
    }

    public boolean isOffline(){

        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when there is no active network.
        return cm.getActiveNetworkInfo() == null;
    }

    public void showLoading(){
        // Loading is never shown while there is no active network.
        if (isOffline())
            return;
        // One dialog is reused for the fragment's lifetime, and repeated calls while it is showing
        // do nothing.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getActivity());
        if (!loadingDialog.isShowing()) {

            loadingDialog.show();
        }
    }

    public void hideLoading(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void sendlogEvent(String id, Bundle bundle){

    }
}
