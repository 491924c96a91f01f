/*
 * Runs the sign-up screen. It collects a user profile (name, email, mother language, gender, date
 * of birth, optional avatar) into a data-bound User object and posts it through UserServices.
 * Mother-language, gender and date values come from dialogs opened when their fields gain focus or
 * are clicked. A picked or captured photo is Base64-encoded and uploaded first. Replies arrive
 * through the CallBackSuccess methods: the language list is cached and sorted, and the upload
 * result's image URL is written into the same User before sign-up.
 */
package com.brarato.Activities;

import android.Manifest;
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
import android.support.v13.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.widget.RxTextView;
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
import com.brarato.TermCondition;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.ActivitySignUpBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as its own date-set, focus-change and service callback listener, so every dialog and
 * network reply reports back into the shared user and binding fields.
 */
public class SignUp extends AppCompatActivity implements UtilConstant, DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener, CallBackSuccess {
    /**
     * Request code for the gallery pick; onActivityResult tells the gallery result from the camera
     * result by comparing against this and CAMERA_REQUEST.
     */
    int SELECT_FILE = 1;
    private static final int CAMERA_REQUEST = 1888;

    @Inject
    MyApp myApp;
    @Inject
    UserServices userServices;

    /**
     * Single model bound to the layout in onCreate; the dialogs, upload callback and validation
     * all read or write this one instance.
     */
    User user = new User();
    ActivitySignUpBinding binding;
    /**
     * The language dialog and the gender dialog both use dialogCountry, so it points at whichever
     * was opened last; funGetPosition expects it to hold the language dialog.
     */
    Dialog dialogCountry, dialogProfession;
    CallBackSuccess callBackSuccess;
    Intent intent;
    /**
     * Stays null until a RootLangauge reply reaches success; the language field fetches instead of
     * opening the dialog while it is null.
     */
    ArrayList<Language> langaugeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        // Injection must run before changeColor and the click handlers, because they use myApp and
        // userServices.
        DaggerDIComponants.builder().build().inject(this);
        binding.setLogin(user);
        callBackSuccess = this;

        binding.include2.imgVw.setOnClickListener(view -> onBackPressed());
        changeColor();

        //set onFocusChangeListener
        binding.edtTxtMotherLang.setOnFocusChangeListener(this);
        // On a click with no list yet, only the fetch is started; the dialog opens on a later tap
        // once success has stored the list.
        binding.edtTxtMotherLang.setOnClickListener(view -> {
            if (langaugeList == null) {
                userServices.funGetLanguage(myApp, this, callBackSuccess);
            } else
                showCountryDialog();
        });
        binding.edtTxtDOBS.setOnFocusChangeListener(this);
        binding.edtTxtGender.setOnFocusChangeListener(this);

        // Prefetches the language list at startup so the first tap on the mother-language field
        // can usually open the dialog at once.
        userServices.funGetLanguage(myApp, this, callBackSuccess);
        intent = new Intent();

    }

    void changeColor(){
        // Stores "green" as the default on first use, so the read below is never null.
        if (myApp.getKey("selected_theme") == null)
            myApp.setKey("selected_theme", "green");
        String colorName = myApp.getKey("selected_theme");

        if (colorName.equals("green")) {
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarGreen));
            binding.include2.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchGreen));
            binding.btnSignUp.setBackgroundColor(getResources().getColor(R.color.colorSeekBarGreen));
            binding.btnSignUp.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        else if (colorName.equals("purple")) {
            binding.constraint.setBackgroundColor(getResources().getColor(R.color.colorToolBarPurple));
            binding.include2.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchPurple));
            binding.btnSignUp.setBackgroundColor(getResources().getColor(R.color.colorPurple));
            binding.btnSignUp.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        else {
            binding.constraint.setBackgroundResource(R.drawable.silver_bg);
            binding.include2.toolbar.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.btnSignUp.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
            binding.btnSignUp.setTextColor(getResources().getColor(R.color.colorBlack));
        }

    }

    // ============================================ set DOB and Dialog ================================================
    void funShowDOBDialog() {
        // Starts the picker on today's date.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);


        now = Calendar.getInstance();
        System.out.println("Current time => " + now.getTime());

        // Formatting and parsing back drops the milliseconds, e.g. 10:15:30.742 becomes
        // 10:15:30.000; if parsing fails, max keeps the current time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = format.format(now.getTime());

        Calendar max = Calendar.getInstance();
        try {
            max.setTime(format.parse(formattedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The latest selectable date is now, so no future birth date can be picked.
        dpd.setMaxDate(max);
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, and the parts are not zero-padded: 5 March 2001
        // gives "2001-3-5".
        user.setDOB(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

        binding.edtTxtDOBS.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        binding.edtTxtDOBS.setSelection(binding.edtTxtDOBS.getText().length());
        user.setDOB(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

    /**
     * Builds a fresh adapter and dialog on every call from the cached langaugeList, which must be
     * non-null here.
     */
    void showCountryDialog() {
        CustomAdapterCountry customAdapterCountry = new CustomAdapterCountry(this, langaugeList);
        dialogCountry = new Dialog(this, R.style.Theme_CustomDialog);
        // Cannot be dismissed by back or an outside touch, only by the close icon or by
        // funGetPosition after a choice.
        dialogCountry.setCancelable(false);
        dialogCountry.setContentView(R.layout.custom_country);

        ImageView imgVw = dialogCountry.findViewById(R.id.imgVwClose);
        imgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCountry.dismiss();
            }
        });

        RecyclerView recyVwCountry = dialogCountry.findViewById(R.id.recyVwCountry);
        recyVwCountry.setLayoutManager(new LinearLayoutManager(this));
        recyVwCountry.setAdapter(customAdapterCountry);
        EditText edtTxtSearchCountry = dialogCountry.findViewById(R.id.edtTxtSearchCountry);


        // Filters only after typing pauses for 100 ms. The debounce emits off the main thread, so
        // the filter call is posted to the main looper before it touches the adapter.
        RxTextView.textChanges(edtTxtSearchCountry).debounce(100, TimeUnit.MILLISECONDS)
                .subscribe(charSequence -> {
                    Log.d("TAG", "Stopped typing!");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            customAdapterCountry.getFilter().filter(edtTxtSearchCountry.getText().toString());
                        }
                    });
                });

        dialogCountry.show();
    }

    /**
     * Receives the chosen language's key and display name, hides the keyboard from the dialog's
     * search box, fills the field and closes the dialog.
     */
    public void funGetPosition(String key, String name) {
        EditText edtTxtSearchCountry = dialogCountry.findViewById(R.id.edtTxtSearchCountry);
        InputMethodManager imm = (InputMethodManager) myApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtTxtSearchCountry.getWindowToken(), 0);
        binding.edtTxtMotherLang.setText(name);
        // The key goes into the model, not the display name; validation later checks only that
        // this key is non-empty.
        user.setMotherLangKey(languageSplit(key));
        dialogCountry.dismiss();
        binding.edtTxtMotherLang.setSelection(binding.edtTxtMotherLang.length());
        user.setMotherLangKey(languageSplit(key));
    }

    /**
     * Returns its argument unchanged, so the stored key equals the key passed in.
     */
    public String languageSplit(String motherLang) {
        return  motherLang;
    }

    // ====================  Focus Change Listener ===========================
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when a view gains focus; losing focus does nothing.
        if (hasFocus && v.getId() == R.id.edtTxtMotherLang) {
            if (langaugeList == null)
                userServices.funGetLanguage(myApp, this, callBackSuccess);
            else
                showCountryDialog();
        } else if (hasFocus && v.getId() == R.id.edtTxtDOBS) {
            funShowDOBDialog();
        } else if (hasFocus && v.getId() == R.id.edtTxtGender) {
            showGenderDialog();
        }
    }

    // ======================== onClick Listener ============================
    public void clickSignUp(View view) {
        switch (view.getId()) {
            case R.id.imgVwProfile:
                // When permissions are missing, this call only requests them, so the photo chooser
                // opens on a later tap once all three are granted.
                if (permission()) {
                    selectImage();
                }
                break;
            case R.id.btnSignUp:

                // Checks run in a fixed order and only the first failure is shown; an empty string
                // counts as missing, like null.
                if (user.getUserName() == null || user.getUserName().equals(""))
                    Toast.makeText(myApp.getContext(), "Please Enter Name", Toast.LENGTH_SHORT).show();
                else if (user.getUserKey() == null || user.getUserKey().equals(""))
                    Toast.makeText(myApp.getContext(), "Please Enter Email", Toast.LENGTH_SHORT).show();
                else if (!myApp.isValidEmail(user.getUserKey()))
                    Toast.makeText(myApp.getContext(), "Invalid Email", Toast.LENGTH_SHORT).show();
                else if (user.getMotherLangKey() == null || user.getMotherLangKey().equals(""))
                    Toast.makeText(myApp.getContext(), "Please Enter MotherLanguage", Toast.LENGTH_SHORT).show();
                else if (user.getGender() == null || user.getGender().equals(""))
                    Toast.makeText(myApp.getContext(), "Please Enter Gender", Toast.LENGTH_SHORT).show();
                else if (user.getDOB() == null || user.getDOB().equals(""))
                    Toast.makeText(myApp.getContext(), "Please Enter Date of Birth", Toast.LENGTH_SHORT).show();
                else if (!binding.checkBox.isChecked())
                    Toast.makeText(myApp.getContext(), "You must agree to the Terms of Services before signing up", Toast.LENGTH_SHORT).show();
                else {
                    // Roles and flag are set only after all checks pass, just before the request
                    // is sent.
                    user.setRoles("user");
                    user.setFlagStatus("Signup");
                    // With no network the request is skipped and only a long toast is shown.
                    if (Common.checkNetWorkStatus(this))
                        userServices.funSignUp(myApp, user, this);
                    else
                        Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
                }


                break;
            case R.id.edtTxtDOBS:
                funShowDOBDialog();
                break;
            case R.id.edtTxtGender:
                showGenderDialog();
                break;
            case R.id.Tv_TermCondition:
                intentMethod("Term & Services", "http://wordapp.example/terms.html");
                break;
        }

    }

    /**
     * Opens TermCondition with a title key, a document location and a colorName extra of 1.
     */
    public void intentMethod(String key, String filePath) {
        Intent intent = new Intent(myApp.getContext(), TermCondition.class);
        intent.putExtra("colorName", 1);
        intent.putExtra("key", key);
        intent.putExtra("filePath", filePath);
        startActivity(intent);
    }
    //================================ Open Gallary and Camera Section ========================================

    public boolean permission() {
        // All three permissions must be granted together; if any one is missing, all are requested
        // again.
        String permissions[] = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Returns false right after asking, without waiting for the user's answer.
        if (!myApp.hasPermissions(this, permissions)) {

            int PERMISSION_ALL = 1;
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_ALL);
            return false;
        }
        return true;
    }

    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The choice is matched by label text, so changing an item's wording also needs a
                // change here.
                if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                } else if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_FILE);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the model and the profile image keep their
        // previous values.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                try {
                    Uri selectedImageUri = data.getData();
                    String[] projection = {MediaStore.Images.Media.DATA};
                    String picturePath;
                    // Resolves the content URI to a file path through the DATA column; the
                    // try-with-resources closes the cursor before decoding starts.
                    try (Cursor cursor = this.getContentResolver().query(selectedImageUri, projection, null, null, null)) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(projection[0]);
                        picturePath = cursor.getString(columnIndex);
                    }

                    ImageCompress  compress = new ImageCompress(this);
                    // compressImage returns a file path, and decodeFile reads the image from that
                    // path.
                    Bitmap bitmap =BitmapFactory.decodeFile(compress.compressImage(picturePath));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 50 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG,   50, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    // Base64.DEFAULT adds line breaks to the output; the upload sends this string
                    // unchanged.
                    String imageString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    RootUpload rootUpload = new RootUpload();
                    rootUpload.setBase64string(imageString);
                    Log.d("ImageString", rootUpload.getBase64string());
                    userServices.funUpload(myApp, this, rootUpload, callBackSuccess);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unable to load the picture", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == CAMERA_REQUEST) {
                // The "data" extra holds the camera's small bitmap, not a full-size file.
                Bitmap photo = (Bitmap) data.getExtras().get("data");

                // Only the camera path shows the image at once; the gallery path updates the model
                // only after the upload succeeds.
                binding.imgVwProfile.setImageBitmap(photo);

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                String imageString = Base64.encodeToString(byteArray, Base64.DEFAULT);

                RootUpload rootUpload = new RootUpload();
                rootUpload.setBase64string(imageString);
                userServices.funUpload(myApp, this, rootUpload, callBackSuccess);
            }
        }
    }

    /**
     * Saves the bitmap into the shared MediaStore image collection under the title "Title" and
     * returns the location as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    //================================ Gender Dialog Section==========================
    void showGenderDialog() {
        // Reuses dialogCountry, so the field no longer points at the language dialog after this.
        dialogCountry = new Dialog(this, R.style.Theme_CustomDialog);
        // Unlike the language dialog, this one can be dismissed with back or an outside touch,
        // leaving gender unset.
        dialogCountry.setCancelable(true);
        dialogCountry.setContentView(R.layout.custom_gender);

        ImageView imgVw = dialogCountry.findViewById(R.id.imgVwClose);
        imgVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCountry.dismiss();
            }
        });
        TextView txtVwFeMale = dialogCountry.findViewById(R.id.txtVwFeMale);
        TextView txtVwMale = dialogCountry.findViewById(R.id.txtVwMale);

        txtVwFeMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user.setGender("Female");
                binding.edtTxtGender.setText("Female");
                dialogCountry.dismiss();
            }
        });
        txtVwMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user.setGender("Male");
                binding.edtTxtGender.setText("Male");
                dialogCountry.dismiss();
            }
        });

        dialogCountry.show();
    }


    // ====================== Response Model ==========================

    @Override
    public void success(Object obj) {
        // Tells replies apart by type. A language list is sorted and cached, but no dialog is
        // opened; an upload reply saves the image URL for the next sign-up request.
        if (obj instanceof RootLangauge) {
            langaugeList = ((RootLangauge) obj).getMotherLanguage();
            Common.sortMethod(langaugeList);
        } else if (obj instanceof RootUpload) {
            RootUpload rootUpload = (RootUpload) obj;
            // The avatar URL is sent only if this upload reply arrives before the sign-up button
            // is pressed.
            user.setAvatarUrl(rootUpload.getImageUrl());
            Log.d("imgPath", rootUpload.getImageUrl());

        }
    }

    /**
     * Returns RESULT_OK with the string extra "result" = "true" to the caller and closes the
     * screen.
     */
    public void resultOk() {
        intent.putExtra("result", "true");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Failure replies cause no action here, so the screen stays as it was.
     */
    @Override
    public void failed(Object obj) {

    }
}
