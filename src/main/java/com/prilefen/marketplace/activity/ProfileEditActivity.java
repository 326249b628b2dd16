/*
 * Lets the user edit the profile that is stored as JSON under "user_details" in the default shared
 * preferences, and sends the changes to the server. onCreate fills the name, email, mobile,
 * date-of-birth and picture views from that JSON, wires the click handlers, and observes the view
 * model's profileStatus through ProfileEditUpdateCallback. A new picture goes through the image
 * picker (request 100) and then a UCrop crop (request 69); the crop's output path lands in
 * selectedImage. On save, selectedImage decides the request: a JSON body through updateUserDetail,
 * or a multipart upload with the file through updateUserDetailwithImage. Both requests carry the
 * "auth" preference token and are observed on the main thread.
 */
package com.prilefen.marketplace.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProviders;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.usermodel.Data;
import com.prilefen.marketplace.model.usermodel.Image;
import com.prilefen.marketplace.model.usermodel.UserModel;
import com.prilefen.marketplace.repository.RepositoryInterface;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.yalantis.ucrop.UCrop;

import app.cart.dialog.ProgressDialogHelper;
import app.checkout.payment.ProfileEditCloseListener;
import app.checkout.payment.ProfileEditUpdateCallback;
import app.auth.AppConstants;
import app.auth.AppUtils;
import app.viewmodel.LoginTokenObserver;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.TokenSaveObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.SavePath;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Is its own click listener for the date icon, the change-image row, the save button and the
 * change-password row, and its own date-set listener for the date picker.
 */
public final class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
   public AppCompatButton saveButton;
   public Activity activity;
   public ProgressDialogHelper sessionManager;
   public LinearLayout changeImageContainer;
   public ImageView dobIcon;
   public Toolbar toolbar;
   public EditText mobileInput;
   public TextView dobView;
   public RelativeLayout changePasswordContainer;
   public EditText nameInput;
   public EditText emailInput;
   public ImageView profileImage;
   public ProfileViewModel viewModel;
   /**
    * Parsed from userDetailsJson in onCreate and stays null when nothing is stored; on save, its
    * stored Image is the fallback when no new picture was picked.
    */
   public UserModel userModel;
   public String userDetailsJson = "";
   /**
    * Written only by onDateSet, where the second assignment replaces the first, so it ends in
    * year-month-day form without zero padding.
    */
   public String selectedDate = "";
   /**
    * Holds null before any pick, a local file path String after a crop, or the stored Image model
    * copied in on save; its type decides whether save sends JSON or multipart.
    */
   public Object selectedImage;

   @Override
   public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
      // The picker's month is zero-based, so index 2 becomes 3 here.
      int displayMonth = month + 1;
      this.selectedDate = day + "-" + (displayMonth <= 9 ? "0" + displayMonth : String.valueOf(displayMonth)) + "-" + year;
      // This year-first, unpadded value is what the label shows after being read with the
      // "yyyy-MM-dd" pattern and reformatted to DISPLAY_DATE_FORMAT; the day-first padded string
      // from the line above is replaced before use.
      String date = this.selectedDate = year + "-" + displayMonth + "-" + day;
      TextView dobView = this.dobView;
      if (dobView != null) {
         // the last argument is the mask of arguments left at their defaults
         dobView.setText(AppUtils.Companion.formatDate$default(AppUtils.Companion, String.valueOf(date), "yyyy-MM-dd", AppConstants.DISPLAY_DATE_FORMAT, false, 8));
      }

   }

   /**
    * Glide accepts whatever selectedImage holds (file path, Image or null) and shows the user icon
    * as both placeholder and error drawable; checkNotNull throws if the layout has no profile
    * image view.
    */
   public final void loadProfileImage() {
      Object selectedImage = this.selectedImage;
      RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).asDrawable().load(selectedImage);
      RequestBuilder<android.graphics.drawable.Drawable> placeholderRequest = request.placeholder(R.drawable.ic_user_filled).error(R.drawable.ic_user_filled);
      ImageView profileImage = this.profileImage;
      Intrinsics.checkNotNull(profileImage);
      placeholderRequest.into(profileImage);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // -1 is Activity.RESULT_OK, and 100 is the picker request code set in onClick.
      if (requestCode == 100 && resultCode == -1) {
         ArrayList images = data != null ? data.getParcelableArrayListExtra("ImagePickerImages") : null;
         // Throws if an OK picker result arrives without the image list extra.
         Intrinsics.checkNotNull(images);

         if (images.size() > 0) {
            com.nguyenhoanglam.imagepicker.model.Image img = (com.nguyenhoanglam.imagepicker.model.Image) images.get(0);
            Uri.parse(img.path);
            // The crop writes to a new cache file named by the current millisecond time, so each
            // crop gets its own file; UCrop.start reports back with request code 69, handled in
            // the branch below.
            UCrop.of(Uri.fromFile(new File(img.path)), Uri.fromFile(new File(this.getCacheDir(), String.valueOf(System.currentTimeMillis())))).start(this);
            // Runs before the crop finishes, so it redraws whatever selectedImage already held.
            this.loadProfileImage();
         }
      } else if (resultCode == -1 && requestCode == 69 && data != null) {
         // result of the crop started above
         Uri output = UCrop.getOutput(data);
         String path;
         // A crop with no output leaves selectedImage as an empty string; save then takes the JSON
         // path without an image, because the empty value is neither null-replaced nor long enough
         // for the multipart path.
         if (output == null || (path = output.getPath()) == null) {
            path = "";
         }
         this.selectedImage = path;
         this.loadProfileImage();
      }

      // Passes the result on to the superclass in every case, including the codes handled above.
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onClick(View view) {
      if (Intrinsics.areEqual(view, this.dobIcon)) {
         Calendar calendar = Calendar.getInstance();
         // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
         // today's date.
         int year = calendar.get(1);
         int month = calendar.get(2);
         int day = calendar.get(5);
         DatePickerDialog datePicker = DatePickerDialog.newInstance(this, year, month, day);
         // Devices below API 23 get the older picker layout.
         datePicker.setVersion(Build.VERSION.SDK_INT < 23 ? DatePickerDialog.Version.VERSION_1 : DatePickerDialog.Version.VERSION_2);
         final int accentColor = ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimary);
         // The primary color is rebuilt with alpha forced to 255, so the accent is always opaque.
         datePicker.setAccentColor(Color.argb(255, Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor)));
         final int cancelColor = ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimary);
         datePicker.setCancelColor(Color.argb(255, Color.red(cancelColor), Color.green(cancelColor), Color.blue(cancelColor)));
         datePicker.show(this.getSupportFragmentManager(), "Date Picker Dialog");
      } else if (Intrinsics.areEqual(view, this.changeImageContainer)) {
         Config imagePickerConfig = new Config();
         Resources resources = this.getResources();
         imagePickerConfig.cameraOnly = false;
         imagePickerConfig.multipleMode = true;
         imagePickerConfig.folderMode = true;
         imagePickerConfig.showCamera = true;
         imagePickerConfig.maxSize = Integer.MAX_VALUE;
         imagePickerConfig.doneTitle = resources.getString(R.string.imagepicker_action_done);
         imagePickerConfig.folderTitle = resources.getString(R.string.imagepicker_title_folder);
         imagePickerConfig.imageTitle = resources.getString(R.string.imagepicker_title_image);
         imagePickerConfig.limitMessage = resources.getString(R.string.imagepicker_msg_limit_images);
         imagePickerConfig.savePath = SavePath.DEFAULT;
         imagePickerConfig.alwaysShowDoneButton = false;
         imagePickerConfig.keepScreenOn = false;
         imagePickerConfig.selectedImages = new ArrayList<>();
         imagePickerConfig.toolbarColor = "#212121";
         imagePickerConfig.statusBarColor = "#000000";
         imagePickerConfig.toolbarTextColor = "#FFFFFF";
         imagePickerConfig.toolbarIconColor = "#FFFFFF";
         imagePickerConfig.progressBarColor = "#4CAF50";
         imagePickerConfig.backgroundColor = "#212121";
         // This second round of assignments overrides the first, so the picker actually runs with
         // single selection, at most one image, the "Albums"/"Galleries" titles, an always-visible
         // Done button and the screen kept on.
         imagePickerConfig.cameraOnly = false;
         imagePickerConfig.multipleMode = false;
         imagePickerConfig.folderMode = true;
         imagePickerConfig.showCamera = true;
         imagePickerConfig.folderTitle = "Albums";
         imagePickerConfig.imageTitle = "Galleries";
         imagePickerConfig.doneTitle = "Done";
         imagePickerConfig.limitMessage = "You have reached selection limit";
         imagePickerConfig.maxSize = 1;
         imagePickerConfig.savePath = new SavePath("ImagePicker", false);
         imagePickerConfig.alwaysShowDoneButton = true;
         // Must match the 100 checked in onActivityResult, or the picked image is never cropped.
         int pickerRequestCode = 100;
         imagePickerConfig.requestCode = 100;
         imagePickerConfig.keepScreenOn = true;
         Intent pickerIntent;
         // cameraOnly is false here, so the gallery picker activity is the one launched.
         if (!imagePickerConfig.cameraOnly) {
            pickerIntent = new Intent(this, ImagePickerActivity.class);
            pickerIntent.putExtra("ImagePickerConfig", imagePickerConfig);
         } else {
            pickerIntent = new Intent(this, CameraActivty.class);
            pickerIntent.putExtra("ImagePickerConfig", imagePickerConfig);
            pickerIntent.addFlags(65536);
         }

         // A nonzero request code from the config replaces the default; both are 100 here.
         int configRequestCode = imagePickerConfig.requestCode;
         if (configRequestCode != 0) {
            pickerRequestCode = configRequestCode;
         }
         if (imagePickerConfig.cameraOnly) {
            this.overridePendingTransition(0, 0);
         }

         this.startActivityForResult(pickerIntent, pickerRequestCode);
      } else if (Intrinsics.areEqual(view, this.saveButton)) {
         EditText emailField = this.emailInput;
         if (emailField != null) {
            Editable emailText = emailField.getText();
            if (emailText != null) {
               emailText.toString();
            }
         }

         EditText mobileField = this.mobileInput;
         Editable mobileText;
         String mobileNo;
         // A missing view or missing text turns into an empty string, so the checks below only
         // need to test length.
         if (mobileField == null || (mobileText = mobileField.getText()) == null || (mobileNo = mobileText.toString()) == null) {
            mobileNo = "";
         }

         EditText nameField = this.nameInput;
         Editable nameText;
         String name;
         if (nameField == null || (nameText = nameField.getText()) == null || (name = nameText.toString()) == null) {
            name = "";
         }

         TextView dobField = this.dobView;
         CharSequence dobText;
         String dob;
         if (dobField == null || (dobText = dobField.getText()) == null || (dob = dobText.toString()) == null) {
            dob = "";
         }
         // A lone "-" from the date label counts as no date.
         if (dob.equals("-")) {
            dob = "";
         }

         // With no new picture picked, the stored profile's Image model is used, so the existing
         // picture is sent again instead of being dropped.
         Object imageData = this.selectedImage;
         if (imageData == null) {
            UserModel currentUser = this.userModel;
            if (currentUser != null) {
               Data userData = currentUser.getData();
               if (userData != null) {
                  imageData = userData.getImage();
               } else {
                  imageData = null;
               }
            } else {
               imageData = null;
            }
         }
         this.selectedImage = imageData;

         ProfileViewModel profileViewModel = this.viewModel;
         if (profileViewModel != null) {
            // posted to the profile status while the update request is prepared
            Long statusValue = AppConstants.LOADING_MARKER;
            Single<JsonObject> responseModelCall;
            DisposableSingleObserver<JsonObject> responseObserver;
            // Null, an empty value or a stored Image model goes as JSON; anything else, such as a
            // cache file path from a crop, goes as a multipart upload.
            if (imageData == null || imageData.toString().length() <= 0 || imageData instanceof Image) {
               JsonObject params = new JsonObject();
               // Only non-empty fields are added, so a blank name is left out of the request
               // rather than cleared on the server.
               if (name.length() > 0) {
                  params.addProperty("name", name);
               }

               if (dob.length() > 0 && !dob.equals("-")) {
                  params.addProperty("date_of_birth", dob);
               }

               if (mobileNo.length() > 0) {
                  params.addProperty("mobile_no", mobileNo);
               }

               // The Image model is serialized by Gson, checked as an org.json object, and
               // reparsed into a Gson tree so that it nests under "image" as an object rather than
               // a string.
               if (imageData instanceof Image) {
                  String imgdata = new Gson().toJson(imageData);
                  JSONObject object;
                  try {
                     object = new JSONObject(imgdata);
                  } catch (JSONException e) {
                     // Rethrows the parse error unchecked, so it escapes this click handler.
                     throw sneakyThrow(e);
                  }
                  JsonParser jsonParser = new JsonParser();
                  JsonElement jsonElement = jsonParser.parse(object.toString());
                  params.add("image", jsonElement);
               }
               MutableLiveData<Object> profileStatus = profileViewModel.profileStatus;
               if (profileStatus != null) {
                  AppConstants.ensureInitialized();
                  // The loading marker is posted here and again once the call is built, each time
                  // on the profileStatus that onCreate observes.
                  profileStatus.setValue(statusValue);
               }

               RepositoryInterface.ProfileWebService webService = profileViewModel.webService;
               Single<JsonObject> responseCall;
               if (webService != null) {
                  Context context = profileViewModel.context;
                  Intrinsics.checkNotNull(context);
                  String token;
                  try {
                     // The token is the "auth" preference; a missing value or any exception while
                     // reading it leaves an empty token.
                     token = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
                     if (token == null) {
                        token = "";
                     }
                  } catch (Exception e) {
                     token = "";
                  }
                  responseCall = webService.updateUserDetail(token, params);
               } else {
                  responseCall = null;
               }

               // Throws if the view model has no web service, before anything is subscribed.
               Intrinsics.checkNotNull(responseCall);

               profileStatus = profileViewModel.profileStatus;
               if (profileStatus != null) {
                  AppConstants.ensureInitialized();
                  profileStatus.setValue(statusValue);
               }

               // The request runs on the io scheduler and its result is delivered on the main
               // thread, where the observer may touch views.
               responseModelCall = responseCall.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
               // The JSON update's result goes to TokenSaveObserver, built with the view model.
               responseObserver = new TokenSaveObserver(profileViewModel);
            } else {
               if (imageData == null || imageData.toString().length() <= 0) {
                  return;
               }

               // Each text field becomes its own multipart part of type multipart/form-data, and
               // empty fields are left out as in the JSON path.
               HashMap<String, RequestBody> params = new HashMap<>();
               if (name.length() > 0) {
                  params.put("name", RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"), name));
               }

               if (dob.length() > 0 && !dob.equals("-")) {
                  params.put("date_of_birth", RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"), dob));
               }

               if (mobileNo.length() > 0) {
                  params.put("mobile_no", RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"), mobileNo));
               }

               // The path string names the cropped cache file; it is sent as image/jpeg under the
               // form field "file", whatever its real format.
               File file = new File(imageData.toString());
               RequestBody fileBody = RequestBody.Companion.create(file, MediaType.Companion.parse("image/jpeg"));
               MultipartBody.Part fileData = MultipartBody.Part.Companion.createFormData("file", file.getName(), fileBody);
               MutableLiveData<Object> profileStatus = profileViewModel.profileStatus;
               if (profileStatus != null) {
                  AppConstants.ensureInitialized();
                  profileStatus.setValue(statusValue);
               }

               RepositoryInterface.ProfileWebService webService = profileViewModel.webService;
               Single<JsonObject> responseCall;
               if (webService != null) {
                  Context context = profileViewModel.context;
                  Intrinsics.checkNotNull(context);
                  // Same token rule as the JSON path: missing or unreadable leaves it empty.
                  String token = "";
                  try {
                     String storedToken = PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
                     if (storedToken != null) {
                        token = storedToken;
                     }
                  } catch (Exception e) {
                  }
                  responseCall = webService.updateUserDetailwithImage(token, params, fileData);
               } else {
                  responseCall = null;
               }

               Intrinsics.checkNotNull(responseCall);

               profileStatus = profileViewModel.profileStatus;
               if (profileStatus != null) {
                  AppConstants.ensureInitialized();
                  profileStatus.setValue(statusValue);
               }

               responseModelCall = responseCall.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
               // The multipart upload's result goes to LoginTokenObserver rather than
               // TokenSaveObserver.
               responseObserver = new LoginTokenObserver(profileViewModel);
            }

            // Subscribing is what starts the network request.
            responseModelCall.subscribe(responseObserver);
         }
      } else if (Intrinsics.areEqual(view, this.changePasswordContainer)) {
         this.startActivity(new Intent(this, ChangePasswordActivity.class));
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_profile_edit);
      this.activity = this;
      this.sessionManager = new ProgressDialogHelper(this, "");
      // The view model is scoped to this activity, so the save handler and the profileStatus
      // observer share one instance.
      this.viewModel = (ProfileViewModel) ViewModelProviders.of(this).get(ProfileViewModel.class);
      this.nameInput = (EditText) this.findViewById(R.id.tv_profile_setting_name);
      this.emailInput = (EditText) this.findViewById(R.id.et_profile_setting_email);
      this.dobView = (TextView) this.findViewById(R.id.tv_profile_setting_dob);
      this.mobileInput = (EditText) this.findViewById(R.id.tv_profile_setting_mobile);
      // The mobile field is set to neither focusable nor clickable, but its text is still sent on
      // save.
      EditText mobileField = this.mobileInput;
      if (mobileField != null) {
         mobileField.setFocusable(false);
      }

      mobileField = this.mobileInput;
      if (mobileField != null) {
         mobileField.setClickable(false);
      }

      this.changePasswordContainer = (RelativeLayout) this.findViewById(R.id.container_change_password);
      this.toolbar = (Toolbar) this.findViewById(R.id.toolbar_profilesettings);
      this.dobIcon = (ImageView) this.findViewById(R.id.iv_profile_setting_dob);
      this.changeImageContainer = (LinearLayout) this.findViewById(R.id.container_profilesetting_changeimage);
      this.saveButton = (AppCompatButton) this.findViewById(R.id.btn_profile_setting_save_changes);
      this.profileImage = (ImageView) this.findViewById(R.id.iv_userprofile_image);
      ImageView dobIconView = this.dobIcon;
      if (dobIconView != null) {
         dobIconView.setOnClickListener(this);
      }

      LinearLayout imageContainer = this.changeImageContainer;
      if (imageContainer != null) {
         imageContainer.setOnClickListener(this);
      }

      AppCompatButton button = this.saveButton;
      if (button != null) {
         button.setOnClickListener(this);
      }

      RelativeLayout passwordContainer = this.changePasswordContainer;
      if (passwordContainer != null) {
         passwordContainer.setOnClickListener(this);
      }

      Toolbar toolbarView = this.toolbar;
      if (toolbarView != null) {
         toolbarView.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
      }

      toolbarView = this.toolbar;
      if (toolbarView != null) {
         toolbarView.setNavigationOnClickListener(new ProfileEditCloseListener(this));
      }

      ProfileViewModel profileViewModel = this.viewModel;
      if (profileViewModel != null) {
         LiveData profileStatus = profileViewModel.profileStatus;
         Intrinsics.checkNotNull(profileStatus);
         // Registered before any save can run, so every status posted during a save reaches
         // ProfileEditUpdateCallback.
         profileStatus.observe(this, new ProfileEditUpdateCallback(this));
      }

      String storedDetails = PreferenceManager.getDefaultSharedPreferences(this).getString("user_details", "");
      if (storedDetails == null) {
         storedDetails = "";
      }
      this.userDetailsJson = storedDetails;

      // With nothing stored, the fields keep their layout defaults and userModel stays null,
      // leaving save with no image fallback.
      if (storedDetails.length() > 0) {
         UserModel model = new Gson().fromJson(this.userDetailsJson, UserModel.class);
         this.userModel = model;

         try {
            EditText nameField = this.nameInput;
            if (nameField != null) {
               Data data;
               String name;
               // A missing name shows "-", while the other missing fields show an empty string.
               if (model == null || (data = model.getData()) == null || (name = data.getName()) == null) {
                  name = "-";
               }
               nameField.setText(name);
            }

            TextView tvdob = this.dobView;
            if (tvdob != null) {
               UserModel currentUser = this.userModel;
               Data data;
               String dateOfBirth;
               if (currentUser == null || (data = currentUser.getData()) == null || (dateOfBirth = data.getDateOfBirth()) == null) {
                  dateOfBirth = "";
               }
               // The stored date of birth is reformatted for display, with the input pattern left
               // at its default.
               tvdob.setText(AppUtils.Companion.formatDate$default(AppUtils.Companion, dateOfBirth, null, AppConstants.DISPLAY_DATE_FORMAT, false, 10));
            }

            EditText emailField = this.emailInput;
            if (emailField != null) {
               UserModel currentUser = this.userModel;
               Data data;
               String email;
               if (currentUser == null || (data = currentUser.getData()) == null || (email = data.getEmail()) == null) {
                  email = "";
               }
               emailField.setText(email);
            }

            EditText mobileView = this.mobileInput;
            if (mobileView != null) {
               UserModel currentUser = this.userModel;
               Data data;
               String mobileNumber;
               if (currentUser == null || (data = currentUser.getData()) == null || (mobileNumber = data.getMobileNumber()) == null) {
                  mobileNumber = "";
               }
               mobileView.setText(mobileNumber);
            }

            UserModel currentUser = this.userModel;
            Data data;
            Image image;
            String path;
            if (currentUser != null && (data = currentUser.getData()) != null && (image = data.getImage()) != null) {
               path = image.getPath();
            } else {
               path = null;
            }

            // The stored image path is turned into a 400 by 400 image URL, with an empty path when
            // the profile has no image.
            String imageUrl = AppUtils.Companion.buildImageUrl(400, 400, path != null ? path : "");
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).asDrawable().load(imageUrl);
            RequestBuilder<android.graphics.drawable.Drawable> placeholderRequest = request.placeholder(R.drawable.ic_user_filled).error(R.drawable.ic_user_filled);
            ImageView profileView = this.profileImage;
            Intrinsics.checkNotNull(profileView);
            placeholderRequest.into(profileView);
         } catch (Exception e) {
            e.printStackTrace();
            RequestBuilder<android.graphics.drawable.Drawable> fallbackRequest = Glide.with(this).load(R.drawable.ic_user_filled).placeholder(R.drawable.ic_user_filled);
            ImageView profileView = this.profileImage;
            Intrinsics.checkNotNull(profileView);
            fallbackRequest.into(profileView);
         }
      }

   }

   // Rethrows a checked exception without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the checked exception is thrown as is, and the
      // RuntimeException return type lets callers write "throw sneakyThrow(e)".
      throw (T) thrown;
   }
}
