/*
 * A profile-editing screen that fills an injected User, bound to the layout, from values in
 * myApp's key store, then lets the user change mother language, gender, date of birth and avatar.
 * Languages and the avatar upload go through userServices, and their results come back
 * asynchronously through success(): a RootLangauge fills the language lists, and a RootUpload
 * replaces the avatar URL. Save checks the User's fields in a fixed order and sends them with
 * funEditProfile only when all are filled and a network is reported. Picker dialogs share the
 * dialogCountry field, and the DOB picker and onDateSet exchange dates as year-month-day strings.
 */
package com.brarato.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v13.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.squareup.picasso.Picasso;
import com.brarato.Adapter.CustomAdapterCountry;
import com.brarato.CallBackSuccess;
import com.brarato.Common;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.ImageCompress;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.RequestModel.Language;
import com.brarato.RequestModel.RootLangauge;
import com.brarato.RequestModel.RootUpload;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.FragmentEditProfileBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as its own click, focus, date-set and service callback listener, so each handler below
 * switches on the view id or the model type.
 */
public class EditProfile extends Fragment implements UtilConstant,View.OnClickListener, DatePickerDialog.OnDateSetListener, CallBackSuccess,View.OnFocusChangeListener {

    /**
     * The layout binding; its getRoot() is what onCreateView returns, and the other methods reach
     * views through it.
     */
    FragmentEditProfileBinding binding;
    /**
     * Holds whichever dialog was built last, because showCountryDialog and showGenderDialog both
     * assign it; dialogProfession is not assigned here.
     */
    Dialog dialogCountry,dialogProfession;
    /**
     * Both stay null until success() receives a RootLangauge; listMotherLang being null is how the
     * language field decides to fetch instead of opening the dialog.
     */
    ArrayList<Language> listMotherLang,listLearningLang;
    @Inject UserServices userServices;
    @Inject MyApp myApp;
    @Inject
    User user;
    /**
     * Set to this in onCreateView and passed to every userServices call, so results arrive in
     * success() and failed().
     */
    CallBackSuccess callBackSuccess;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    int SELECT_FILE=1;
    private static final int CAMERA_REQUEST = 1888;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        // Injection has to run before any other line here, since userServices, myApp and user are
        // null until it does.
        DaggerDIComponants.builder().build().inject(EditProfile.this);
        // The layout reads and writes this same User instance, so setting fields on user below
        // also updates the bound views.
        binding.setLogin(user);
        callBackSuccess =this;
        user.setUserName(myApp.getKey("userName"));
        user.setUserKey(myApp.getKey("userEmail"));
        String motherLang = myApp.getKey("userMotherLang");
        String showMotherLang  = myApp.getKey("motherlangname");
        // Null and empty stored values are skipped, so the User keeps whatever the injection gave
        // it for that field.
        if (motherLang!=null)
            if (!motherLang.equals("")) {
                user.setMotherLangKey(motherLang);
                binding.edtTxtMotherLang.setText(showMotherLang);
            }
        String userGender = myApp.getKey("userGender");
        if (userGender!=null)
            if (!userGender.equals("")) {
                user.setGender(userGender);
            }
        String dob = myApp.getKey("userDOB");
        if (dob!=null)
            if (!dob.equals("")) {
                user.setDOB(dob);
            }
        // Loading is wrapped in try/catch, so a failure from Picasso leaves the placeholder image
        // and the old avatar URL in place.
        String imageUrl = myApp.getKey("userAvartar");
        try{
            if (imageUrl!=null) {
                if (!imageUrl.equals("")) {
                    Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.user).error(R.drawable.user).into(binding.imageView3);
                    user.setAvatarUrl(imageUrl);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // When the list is not loaded yet, a tap only starts the fetch; success() stores the list
        // without opening the dialog, so a later tap opens it.
        binding.edtTxtMotherLang.setOnClickListener((v)->{
            if (listMotherLang==null) {
                userServices.funGetLanguage(myApp, getActivity(), callBackSuccess);
            }else {
                showCountryDialog();
            }
        });
        // Fetches languages at creation, so the list is usually ready by the first tap on the
        // language field.
        userServices.funGetLanguage(myApp,getActivity(),callBackSuccess);
        binding.edtTxtDOB.setOnFocusChangeListener(this);
        binding.edtTxtMotherLang.setOnFocusChangeListener(this);
        binding.edtTxtGendeE.setOnFocusChangeListener(this);
        binding.btnSaveEdit.setOnClickListener(this);
        binding.imageView3.setOnClickListener(this);
        binding.edtTxtDOB.setOnClickListener(this);
        binding.edtTxtGendeE.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        changeColor();
    }

    /**
     * Builds a new dialog and adapter on each call over the current listMotherLang; it is not
     * cancelable, so only the close icon or a selection dismisses it.
     */
    void showCountryDialog()
    {
        CustomAdapterCountry adapterLanguage = new CustomAdapterCountry(getActivity(), listMotherLang);
        dialogCountry = new Dialog(getActivity(),R.style.Theme_CustomDialog);
        dialogCountry.setCancelable(false);
        dialogCountry.setContentView(R.layout.custom_country);
        ImageView imgVwClose = dialogCountry.findViewById(R.id.imgVwClose);
        imgVwClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialogCountry.dismiss();
            }
        });
        RecyclerView recyVwCountry = dialogCountry.findViewById(R.id.recyVwCountry);
        recyVwCountry.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyVwCountry.setAdapter(adapterLanguage);

        EditText edtTxtSearchCountry = dialogCountry.findViewById(R.id.edtTxtSearchCountry);
        // debounce emits only after the text has been still for 100 ms. It delivers on an RxJava
        // computation thread, which is why filtering is posted to the main looper. The filter
        // reads the field's current text rather than the emitted value.
        RxTextView.textChanges(edtTxtSearchCountry).debounce(100, TimeUnit.MILLISECONDS).subscribe((word)-> {
                Log.d("TAG", "Stopped typing!");

            // Run this on main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    // Perform the filtering in here
                    adapterLanguage.getFilter().filter(edtTxtSearchCountry.getText().toString());
                }
            });
        });
        dialogCountry.show();
    }

    /**
     * Copies the chosen name into the language field and the key into user, hides the keyboard
     * using the search field's window token, and closes the dialog held in dialogCountry.
     */
    public void funGetPosition(String name, String key)
    {
        EditText edtTxtSearchCountry = dialogCountry.findViewById(R.id.edtTxtSearchCountry);
        InputMethodManager imm = (InputMethodManager)myApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTxtSearchCountry.getWindowToken(), 0);
        binding.edtTxtMotherLang.setText(name);
        user.setMotherLangKey(key);
        dialogCountry.dismiss();
        // Moves the cursor to the end of the new text.
        binding.edtTxtMotherLang.setSelection(binding.edtTxtMotherLang.length());
        user.setMotherLangKey(key);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures and picks are ignored.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SELECT_FILE) {
                try {
                    // Turns the content Uri into a file path by reading the MediaStore DATA column
                    // from the first cursor row; ImageCompress then works from that path and
                    // returns the path of the file it wrote.
                    Uri selectedImageUri = data.getData();
                    String[] projection = { MediaStore.Images.Media.DATA };
                    String picturePath;
                    try (Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null)) {
                        cursor.moveToFirst();
                        int column_index = cursor.getColumnIndex(projection[0]);
                        picturePath = cursor.getString(column_index);
                    }
                    ImageCompress imgCom=new ImageCompress(getActivity());
                    String resultFilename=imgCom.compressImage(picturePath);
                    Bitmap selectedImage1 = BitmapFactory.decodeFile(resultFilename);
                    binding.imageView3.setImageBitmap(selectedImage1);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 50 has no effect here; the size
                    // depends only on the bitmap's pixels.
                    selectedImage1.compress(Bitmap.CompressFormat.PNG, 50, stream);
                    byte[] byte_arr = stream.toByteArray();
                    // Encode Image to String
                    String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                    RootUpload rootUpload = new RootUpload();
                    rootUpload.setBase64string(encodedString);
                    userServices.funUpload(myApp,getActivity(),rootUpload,callBackSuccess);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getActivity(),"Unable to load the picture",Toast.LENGTH_SHORT).show();
                }
            }

            else if (requestCode == CAMERA_REQUEST) {
                // With no output Uri on the capture intent, the camera returns a small bitmap
                // under the "data" extra, and that bitmap is what gets encoded and uploaded.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                binding.imageView3.setImageBitmap(photo);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.PNG, 50, stream);
                byte[] byte_arr = stream.toByteArray();
                // Encode Image to String
                String encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                RootUpload rootUpload = new RootUpload();
                rootUpload.setBase64string(encodedString);
                userServices.funUpload(myApp,getActivity(),rootUpload,callBackSuccess);
            }

        }
    }


    /**
     * Decodes the file, re-encodes it as JPEG at quality 100 and returns the Base64 text; any
     * exception, including a file that decodes to null, makes it return null.
     */
    public static String getFileToByte(String filePath){
        Bitmap bmp = null;
        ByteArrayOutputStream bos = null;
        byte[] bt = null;
        String encodeString = null;
        try{
            bmp = BitmapFactory.decodeFile(filePath);
            bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bt = bos.toByteArray();
            encodeString = Base64.encodeToString(bt, Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return encodeString;
    }

    void changeColor() {
        // Stores "green" as the default the first time, so the comparisons below never see null.
        if (myApp.getKey("selected_theme") == null) {
            myApp.setKey("selected_theme", "green");
        }
        String userThem = myApp.getKey("selected_theme");
        if (userThem.equals("green")) {
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarGreen));
            binding.btnSaveEdit.setBackgroundColor(getResources().getColor(R.color.colorSeekBarGreen));
            binding.btnSaveEdit.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (userThem.equals("purple")) {
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarPurple));
            binding.btnSaveEdit.setBackgroundColor(getResources().getColor(R.color.colorPurple));
            binding.btnSaveEdit.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            binding.constraint.setBackgroundResource(R.drawable.silver_bg);
            binding.btnSaveEdit.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.btnSaveEdit.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    /**
     * Returns true only when all three permissions are already held. Otherwise it asks for them
     * with request code 1 and returns false, so the tap that triggered it does nothing and the
     * user has to tap again after granting.
     */
    public boolean permission() {
        String[] MY_PERMISSIONS=new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!myApp.hasPermissions(getActivity(), MY_PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), MY_PERMISSIONS, 1 );
            return false;
        }else {
            return true;
        }
    }

    private void selectImage() {
        final CharSequence[] items = { "Take Photo", "Choose from Library",
                "Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The choice is found by comparing the label text, so changing a label in items
                // means changing the matching comparison too.
                if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    getActivity().startActivityForResult(intent, CAMERA_REQUEST);
                } else if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    getActivity().startActivityForResult(intent, SELECT_FILE);

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSaveEdit:

                // A null or empty avatar URL becomes a single space before validation, so the
                // profile always carries a non-empty avatar field.
                if (user.getAvatarUrl()==null){
                    user.setAvatarUrl(" ");
                }else if (user.getAvatarUrl().equals("")) {
                    user.setAvatarUrl(" ");
                }
                // Checks run in a fixed order: name, email, email format, mother language, gender,
                // then date of birth. Only the first missing or invalid one is reported, and
                // nothing is sent.
                if (user.getUserName()==null) {
                    Toast.makeText(myApp.getContext(),"Please Enter Name",Toast.LENGTH_SHORT).show();
                }else if (user.getUserName().equals("")) {
                    Toast.makeText(myApp.getContext(),"Please Enter Name",Toast.LENGTH_SHORT).show();
                }else if (user.getUserKey()== null) {
                    Toast.makeText(myApp.getContext(),"Please Enter Email",Toast.LENGTH_SHORT).show();
                }else if (user.getUserKey().equals("")) {
                    Toast.makeText(myApp.getContext(),"Please Enter Email",Toast.LENGTH_SHORT).show();
                }else if (!myApp.isValidEmail(user.getUserKey()))
                    Toast.makeText(myApp.getContext(),"Invalid Email",Toast.LENGTH_SHORT).show();
                else if (user.getMotherLangKey()==null) {
                    Toast.makeText(myApp.getContext(),"Please Enter MotherLanguage",Toast.LENGTH_SHORT).show();
                }else if (user.getMotherLangKey().equals("")) {
                    Toast.makeText(myApp.getContext(),"Please Enter MotherLanguage",Toast.LENGTH_SHORT).show();
                }else if (user.getGender()==null) {
                    Toast.makeText(myApp.getContext(),"Please Enter Gender",Toast.LENGTH_SHORT).show();
                }else if (user.getGender().equals("")) {
                    Toast.makeText(myApp.getContext(),"Please Enter Gender",Toast.LENGTH_SHORT).show();
                }
                else if (user.getDOB()==null) {
                    Toast.makeText(myApp.getContext(),"Please Enter Date of Birth",Toast.LENGTH_SHORT).show();
                }else if (user.getDOB().equals("")) {
                    Toast.makeText(myApp.getContext(),"Please Enter Date of Birth",Toast.LENGTH_SHORT).show();
                }else {
                    // The break leaves the switch, so an offline device never reaches the role and
                    // language assignment below.
                    if (!myApp.isOnline(myApp.getContext())) {
                        Toast.makeText(myApp.getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    user.setRoles("user");
                    // The name saved is the field's visible text, and languageSplit returns its
                    // argument unchanged.
                    user.setMotherLangName(languageSplit(binding.edtTxtMotherLang.getText().toString()));

                    if (Common.checkNetWorkStatus(getActivity())) {
                        // Unlike the language and upload calls, no callback is passed here, so
                        // this fragment's success() and failed() hear nothing about the save.
                        userServices.funEditProfile(myApp, user,getActivity());
                    }else {
                        Toast.makeText(getActivity(),"No internet connection",Toast.LENGTH_LONG).show();
                    }
                }

                break;
            case R.id.edtTxtDOB:
                funShowDOBDialog();
                myApp.funHideKeyBoard(binding.edtTxtDOB,getActivity());
                break;
            case R.id.edtTxtGendeE:
                showGenderDialog();
                myApp.funHideKeyBoard(binding.edtTxtDOB,getActivity());
                break;
            case R.id.imageView3:
                // The image picker opens only when permissions are already granted and Common
                // reports a network, because the chosen image is uploaded straight away.
                if (permission()) {
                    if (Common.checkNetWorkStatus(getActivity())) {
                        selectImage();
                    }else {
                        Toast.makeText(getActivity(),"No internet connection",Toast.LENGTH_LONG).show();
                    }
                }
                break;

        }

    }

    @Override
    public void success(Object model) {

        // The result is dispatched by its runtime type, and types other than these two are
        // ignored.
        if (model instanceof RootLangauge) {
            RootLangauge rootLangauge = (RootLangauge) model;
            listLearningLang = rootLangauge.getLearningLanguage();
            listMotherLang = rootLangauge.getMotherLanguage();
            // The mother-language list is passed to Common.sortMethod before any dialog shows it;
            // the learning list is stored as received.
            Common.sortMethod(listMotherLang);
        }else if (model instanceof RootUpload) {

            RootUpload rootUpload = (RootUpload) model;
            // The uploaded image's server URL replaces the avatar URL, and the next save sends
            // that URL instead of the old one.
            user.setAvatarUrl(rootUpload.getImageUrl());
            Log.d("imgPath", rootUpload.getImageUrl());
        }
    }

    @Override
    public void failed(Object model) {

    }
    public String languageSplit(String lang)
    {
        return lang;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does the same work as a click on each of the three fields, and the
        // keyboard is hidden each time.
        if (hasFocus && v.getId() == R.id.edtTxtMotherLang) {

            if (listMotherLang==null) {
                userServices.funGetLanguage(myApp, getActivity(), callBackSuccess);
            }else {
                showCountryDialog();
            }
            myApp.funHideKeyBoard(binding.edtTxtMotherLang,getActivity());
        } else if (hasFocus && v.getId() == R.id.edtTxtDOB) {
            funShowDOBDialog();
            myApp.funHideKeyBoard(binding.edtTxtDOB,getActivity());
        } else if (hasFocus && v.getId() == R.id.edtTxtGendeE) {
            
            showGenderDialog();
            myApp.funHideKeyBoard(binding.edtTxtGendeE,getActivity());

        }
    }

    /**
     * The starting date comes from the stored "userDOB" key, not from user.getDOB(). A date picked
     * this session but not yet stored is therefore not shown, and a blank or whitespace-only value
     * opens on today.
     */
    void funShowDOBDialog() {
        String[] curentDate = null;
        if (myApp.getKey("userDOB")==null || myApp.getKey("userDOB").trim().equalsIgnoreCase("")) {

        }else {
            String userDob = myApp.getKey("userDOB");
            // Expects year-month-day separated by '-'. For example "1990-07-15" splits into
            // {"1990","07","15"}, and the picker opens on year 1990, month index 6, day 15.
            curentDate = userDob.split("-");
        }
        DatePickerDialog datePickerDialog;
        Calendar calendar = Calendar.getInstance();
        if (curentDate==null) {
            datePickerDialog
                    = DatePickerDialog.newInstance
                    (this,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
        }else {
            int month = Integer.valueOf(curentDate[1]);
            // The picker counts months from 0, so the stored 1-based month is reduced by one.
            month = month-1;
            datePickerDialog = DatePickerDialog.newInstance
                    (this,Integer.valueOf(curentDate[0]),month,Integer.valueOf(curentDate[2]));
        }
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        final Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // Formatting the current time and parsing it back drops the milliseconds, so the latest
        // date the picker allows is now, to the second; future dates cannot be chosen.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(df.parse(formattedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        datePickerDialog.setMaxDate(cal);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    void showGenderDialog() {
        // Reuses the dialogCountry field. Unlike the language dialog this one is cancelable, so
        // tapping outside it closes it without changing the gender.
        dialogCountry = new Dialog(getActivity(), R.style.Theme_CustomDialog);
        dialogCountry.setCancelable(true);
        dialogCountry.setContentView(R.layout.custom_gender);
        ImageView imgVwClose = dialogCountry.findViewById(R.id.imgVwClose);
        imgVwClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCountry.dismiss();
            }
        });
        TextView txtVwFeMale = dialogCountry.findViewById(R.id.txtVwFeMale);
        TextView txtVwMale = dialogCountry.findViewById(R.id.txtVwMale);

        txtVwFeMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The User gets the lower-case value while the field shows the capitalized label;
                // only the User value is validated and sent on save.
                user.setGender("female");
                binding.edtTxtGendeE.setText("Female");
                dialogCountry.dismiss();
            }
        });
        txtVwMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user.setGender("male");
                binding.edtTxtGendeE.setText("Male");
                dialogCountry.dismiss();
            }
        });
        dialogCountry.show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based and is shifted to 1-based with no zero padding. For year 1990,
        // monthOfYear 6 and day 5 this gives "1990-7-5", which funShowDOBDialog can split back to
        // the same date.
        user.setDOB(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
        binding.edtTxtDOB.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
        // Moves the cursor to the end of the new text.
        binding.edtTxtDOB.setSelection(binding.edtTxtDOB.getText().length());
        user.setDOB(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
    }

}
