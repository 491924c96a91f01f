/*
 * Settings screen for the user's mother language, learning language and colour theme. onCreateView
 * fills a User from values stored in MyApp and asks UserServices for the language lists, which
 * arrive in success, are sorted and are kept. Tapping a language field opens a searchable dialog,
 * and a pick comes back through funGetPosition, which writes the name and key into the User. Save
 * copies the checked theme into the User and sends it through funSetting; a User result is then
 * announced on the default EventBus.
 */
package com.brarato.Fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarato.Adapter.CustomAdapterCountry;
import com.brarato.CallBackSuccess;
import com.brarato.Common;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.RequestModel.Language;
import com.brarato.RequestModel.MessageEvent;
import com.brarato.RequestModel.RootLangauge;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.FragmentSettingBinding;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class Settings extends Fragment implements UtilConstant, View.OnClickListener, CallBackSuccess {

    FragmentSettingBinding binding;
    @Inject MyApp myApp;
    @Inject UserServices userServices;
    /**
     * Single User instance shared by the binding, the language picks and the save request.
     */
    User user = new User();
    /**
     * Null until the language request succeeds; showCountryDialog checks for that.
     */
    ArrayList<Language> listMotherLang, listLearningLang;
    Dialog dialogCountry;
    /**
     * Remembers which field opened the dialog, so funGetPosition knows which pair of User fields
     * to set.
     */
    EditText languageField;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        // Injected before the next lines use myApp and userServices.
        DaggerDIComponants.builder().build().inject(Settings.this);
        binding.setLogin(user);
        user.setMotherLangKey(myApp.getKey("userMotherLang"));
        user.setLearningLangKey(myApp.getKey("userLearningLang"));
        user.setMotherLangName(myApp.getKey("motherlangname"));
        user.setLearningLangName(myApp.getKey("learninglangname"));
        binding.edTTxtLLaMotherSe.setText(user.getMotherLangName());
        binding.edTTxtLearningLang.setText(user.getLearningLangName());
        String theme = myApp.getKey("selected_theme");
        // Example: a stored "silver" checks radioSilver, while null or any unknown value checks
        // radioGreen.
        binding.radioGroup.check("purple".equals(theme) ? R.id.radioPurple : "silver".equals(theme) ? R.id.radioSilver : R.id.radioGreen);
        binding.edTTxtLLaMotherSe.setOnClickListener(this);
        binding.edTTxtLearningLang.setOnClickListener(this);
        binding.btnSaveEdit.setOnClickListener(this);
        // Starts the language load; success stores the lists when they arrive.
        userServices.funGetLanguage(myApp, getActivity(), this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edTTxtLLaMotherSe:
                showCountryDialog(binding.edTTxtLLaMotherSe, listMotherLang);
                break;
            case R.id.edTTxtLearningLang:
                showCountryDialog(binding.edTTxtLearningLang, listLearningLang);
                break;
            case R.id.btnSaveEdit:
                int checked = binding.radioGroup.getCheckedRadioButtonId();
                // The inverse of the mapping in onCreateView: any id other than purple or silver
                // saves "green".
                user.setThemeName(checked == R.id.radioPurple ? "purple" : checked == R.id.radioSilver ? "silver" : "green");
                userServices.funSetting(myApp, user, getActivity(), this);
                break;
        }
    }

    /**
     * When the lists have not arrived yet, it asks for them again and returns without a dialog, so
     * the user must tap a second time.
     */
    void showCountryDialog(EditText field, ArrayList<Language> languages) {
        if (languages == null) {
            userServices.funGetLanguage(myApp, getActivity(), this);
            return;
        }
        languageField = field;
        CustomAdapterCountry adapterLanguage = new CustomAdapterCountry(getActivity(), languages);
        dialogCountry = new Dialog(getActivity(), R.style.Theme_CustomDialog);
        dialogCountry.setContentView(R.layout.custom_country);
        dialogCountry.findViewById(R.id.imgVwClose).setOnClickListener(view -> dialogCountry.dismiss());
        RecyclerView recyVwCountry = dialogCountry.findViewById(R.id.recyVwCountry);
        recyVwCountry.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyVwCountry.setAdapter(adapterLanguage);
        EditText edtTxtSearchCountry = dialogCountry.findViewById(R.id.edtTxtSearchCountry);
        // Filters once typing has paused for 100 ms. The filter call is posted to the main looper
        // because debounce emits off the main thread, and it reads the field's current text rather
        // than the emitted value.
        RxTextView.textChanges(edtTxtSearchCountry).debounce(100, TimeUnit.MILLISECONDS).subscribe(word ->
                new Handler(Looper.getMainLooper()).post(() -> adapterLanguage.getFilter().filter(edtTxtSearchCountry.getText().toString())));
        dialogCountry.show();
    }

    /**
     * Must follow showCountryDialog, which sets languageField and dialogCountry. The field is
     * matched by identity, and anything other than the mother-language field counts as learning.
     */
    public void funGetPosition(String name, String key) {
        languageField.setText(name);
        if (languageField == binding.edTTxtLLaMotherSe) {
            user.setMotherLangKey(key);
            user.setMotherLangName(name);
        } else {
            user.setLearningLangKey(key);
            user.setLearningLangName(name);
        }
        dialogCountry.dismiss();
    }

    @Override
    public void success(Object object) {
        if (object instanceof RootLangauge) {
            listMotherLang = ((RootLangauge) object).getMotherLanguage();
            listLearningLang = ((RootLangauge) object).getLearningLanguage();
            Common.sortMethod(listMotherLang);
            Common.sortMethod(listLearningLang);
        } else if (object instanceof User) {
            EventBus.getDefault().post(new MessageEvent());
        }
    }

    /**
     * Failures are ignored, leaving the lists null so the next field tap requests them again.
     */
    @Override
    public void failed(Object object) {

    }
}
