/*
 * Resolves the title argument to a content type, keeps that type in a WebPageModel, and loads the
 * matching page URL filled with the stored language code. A chrome client copies each progress
 * report into the model and the progress views. onCreateView must run before onViewCreated, which
 * reads binding. The URL is taken from the model's type rather than the local one, so a model that
 * survives keeps its earlier type.
 */
package com.evvinex.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.evvinex.android.R;
import com.evvinex.android.common.app_data.AppConstant;
import com.evvinex.android.common.helper.LocaleManager;
import com.evvinex.android.common.helper.async.GoogleAnalytics;
import com.evvinex.android.common.view_model.WebPageModel;
import com.evvinex.android.databinding.FragmentLoadWebPageBinding;
import com.evvinex.android.ui.base.BaseFragment;

/**
 * Shows the help, information or terms page picked by the title argument, in the app's language.
 * The page's loading progress drives the progress bar and the loading text.
 */
public class FragmentLoadWebPage extends BaseFragment {

    public FragmentLoadWebPageBinding binding;
    public WebPageModel webPageModel;

    /**
     * The content a title stands for; an unknown title gives the terms and conditions.
     */
    public static int getTypeOfContent(Context context, String title) {
        // The title is compared with the localised menu strings, so it must match the current
        // resources' language. A null title matches nothing and falls through to terms.
        if (context.getString(R.string.menu_help).equals(title)) {
            return AppConstant.TypeOfContent.Help;
        } else if (context.getString(R.string.menu_info).equals(title)) {
            return AppConstant.TypeOfContent.Information;
        }
        return AppConstant.TypeOfContent.TermsAndConditions;
    }

    public static String getUrl(int typeOfContent, String languageCode) {
        switch (typeOfContent) {
            case AppConstant.TypeOfContent.Help:
                // The language code fills the URL template's format argument, for example "nb"
                // when Norwegian is stored.
                return String.format(AppConstant.AppUrls.URL_HELP, languageCode);
            case AppConstant.TypeOfContent.Information:
                return String.format(AppConstant.AppUrls.URL_INFO, languageCode);
            default:
                return String.format(AppConstant.AppUrls.URL_TERMS_AND_CONDITION, languageCode);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_load_web_page, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle gives a null title, which resolves to terms and conditions.
        String title = getArguments() != null ? getArguments().getString("title") : null;
        int typeOfContent = getTypeOfContent(getContext(), title);
        new GoogleAnalytics(title);
        // The factory runs only when no WebPageModel exists yet for this fragment. Otherwise the
        // existing model, with its earlier type, is returned.
        webPageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new WebPageModel(typeOfContent, title, false, 0);
            }
        }).get(WebPageModel.class);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                webPageModel.setProgress(progress);
                // The page counts as loaded only at exactly 100. The progress bar and loading text
                // stay visible through partial progress and hide once the page reports completion.
                webPageModel.setLoaded(progress == 100);
                binding.progressBar.setProgress(progress);
                int visibility = webPageModel.isLoaded() ? View.GONE : View.VISIBLE;
                binding.progressBar.setVisibility(visibility);
                binding.txtLoading.setVisibility(visibility);
            }
        });
        binding.webView.loadUrl(getUrl(webPageModel.getTypeOfContent(), LocaleManager.getLanguageCode(getContext())));
    }
}
