/*
 * Maps a layout resource id and the tag on an inflated root view to the binding class for that
 * layout, and maps tags back to layout ids. A static table turns each of the sixteen known layout
 * ids into a small local id. getDataBinder switches on that local id, checks the root's tag and
 * constructs the binding, throwing when the tag does not match. The inner lookup classes hold the
 * reverse tag-to-layout map and the variable-id names, and collectDependencies adds the library's
 * own mapper so its layouts are covered as well.
 */
package com.brarato;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import com.brarato.databinding.ActivityForgotPassBinding;
import com.brarato.databinding.ActivityLoginBinding;
import com.brarato.databinding.ActivityMainBinding;
import com.brarato.databinding.ActivitySignUpBinding;
import com.brarato.databinding.AppBarMain2Binding;
import com.brarato.databinding.CustomCountryDataBinding;
import com.brarato.databinding.CustomMenuBinding;
import com.brarato.databinding.CustomPlaylistBinding;
import com.brarato.databinding.CustomSearchBinding;
import com.brarato.databinding.CustomToolbarBinding;
import com.brarato.databinding.CustomWordDefinitionBinding;
import com.brarato.databinding.FragmentAboutUsBinding;
import com.brarato.databinding.FragmentEditProfileBinding;
import com.brarato.databinding.FragmentHomeBinding;
import com.brarato.databinding.FragmentRemoveAdsBinding;
import com.brarato.databinding.FragmentSettingBinding;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the platform DataBinderMapper; all state is static and filled in static initializers, so
 * instances carry nothing of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats anything not above 0 as a layout it does not own.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASS = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSIGNUP = 4;

  private static final int LAYOUT_APPBARMAIN2 = 5;

  private static final int LAYOUT_CUSTOMCOUNTRYDATA = 6;

  private static final int LAYOUT_CUSTOMMENU = 7;

  private static final int LAYOUT_CUSTOMPLAYLIST = 8;

  private static final int LAYOUT_CUSTOMSEARCH = 9;

  private static final int LAYOUT_CUSTOMTOOLBAR = 10;

  private static final int LAYOUT_CUSTOMWORDDEFINITION = 11;

  private static final int LAYOUT_FRAGMENTABOUTUS = 12;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTREMOVEADS = 15;

  private static final int LAYOUT_FRAGMENTSETTING = 16;

  /**
   * Resource layout id to local id; sized for the sixteen entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout listed here needs a matching case in getDataBinder and an entry in
    // InnerLayoutIdLookup; a layout listed here without a case falls through the switch and gets
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.activity_forgot_pass, LAYOUT_ACTIVITYFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.app_bar_main2, LAYOUT_APPBARMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.custom_country_data, LAYOUT_CUSTOMCOUNTRYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.custom_menu, LAYOUT_CUSTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.custom_playlist, LAYOUT_CUSTOMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.custom_search, LAYOUT_CUSTOMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.custom_word_definition, LAYOUT_CUSTOMWORDDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.fragment_remove_ads, LAYOUT_FRAGMENTREMOVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarato.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
  }

  /**
   * Returns null for layouts not in the table, throws RuntimeException when the root has no tag,
   * and throws IllegalArgumentException when the tag differs from the expected "layout/<name>_0"
   * string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unknown layout id yields 0 here, fails the next test and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared against the expected layout string, so a view without one cannot be
      // checked.
      final Object tag = view.getTag();
      // A missing tag is a different failure from a wrong one: RuntimeException here,
      // IllegalArgumentException in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag to its expected string, build that binding
      // on a match, otherwise throw with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGOTPASS: {
          // Only the _0 tag is accepted, so any other tag on this root is rejected below.
          if ("layout/activity_forgot_pass_0".equals(tag)) {
            return new ActivityForgotPassBinding(component, view);
          }
          // Example: a root tagged "layout/activity_forgot_pass_1" reaches this throw.
          throw new IllegalArgumentException("The tag for activity_forgot_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN2: {
          if ("layout/app_bar_main2_0".equals(tag)) {
            return new AppBarMain2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOUNTRYDATA: {
          if ("layout/custom_country_data_0".equals(tag)) {
            return new CustomCountryDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_country_data is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMENU: {
          if ("layout/custom_menu_0".equals(tag)) {
            return new CustomMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPLAYLIST: {
          if ("layout/custom_playlist_0".equals(tag)) {
            return new CustomPlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSEARCH: {
          if ("layout/custom_search_0".equals(tag)) {
            return new CustomSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLBAR: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            return new CustomToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWORDDEFINITION: {
          if ("layout/custom_word_definition_0".equals(tag)) {
            return new CustomWordDefinitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_word_definition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEADS: {
          if ("layout/fragment_remove_ads_0".equals(tag)) {
            return new FragmentRemoveAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids whose lookup gives 0, and for any local id without a case.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; the first view's tag is the one read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before the table or any tag is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and zero test as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views' tags are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every call ends in return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the table above: a tag such as "layout/fragment_home_0" gives
   * R.layout.fragment_home, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded, since HashMap.get returns null for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a local id: 0 gives "_all", 1 gives "login", and anything else
   * gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, from the library's baseAdapters package, so layouts it owns are
   * looked up there too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the name table is built only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 1 is the "login" variable that ActivityForgotPassBinding.setVariable accepts; 0 stands
      // for all properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "login");
    }
  }

  /**
   * Tag to layout id, the inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by the root tag string; it is
   * also built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_forgot_pass_0", com.brarato.R.layout.activity_forgot_pass);
      sKeys.put("layout/activity_login_0", com.brarato.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.brarato.R.layout.activity_main);
      sKeys.put("layout/activity_sign_up_0", com.brarato.R.layout.activity_sign_up);
      sKeys.put("layout/app_bar_main2_0", com.brarato.R.layout.app_bar_main2);
      sKeys.put("layout/custom_country_data_0", com.brarato.R.layout.custom_country_data);
      sKeys.put("layout/custom_menu_0", com.brarato.R.layout.custom_menu);
      sKeys.put("layout/custom_playlist_0", com.brarato.R.layout.custom_playlist);
      sKeys.put("layout/custom_search_0", com.brarato.R.layout.custom_search);
      sKeys.put("layout/custom_toolbar_0", com.brarato.R.layout.custom_toolbar);
      sKeys.put("layout/custom_word_definition_0", com.brarato.R.layout.custom_word_definition);
      sKeys.put("layout/fragment_about_us_0", com.brarato.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_edit_profile_0", com.brarato.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_home_0", com.brarato.R.layout.fragment_home);
      sKeys.put("layout/fragment_remove_ads_0", com.brarato.R.layout.fragment_remove_ads);
      sKeys.put("layout/fragment_setting_0", com.brarato.R.layout.fragment_setting);
    }
  }
}
