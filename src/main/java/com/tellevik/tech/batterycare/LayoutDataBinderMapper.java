/*
 * Turns an inflated Android layout into its generated data-binding object, so that data binding
 * can attach a binding to each registered screen, dialog and list item. A static table built once
 * at class load maps layout resource ids to small indices. getDataBinder looks up that index and
 * then uses the root view's tag to choose the binding class for the resource folder the layout
 * came from. getLayoutId does the reverse, turning a tag back into a layout id through reflection
 * on R.layout. The last two methods report the binding ids this module knows and hand the
 * library's own mapper on as a dependency.
 */
package com.tellevik.tech.batterycare;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static table and its own arguments, so any
 * number of instances behave alike.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

  // Maps layout resource ids to the internal indices used by getDataBinder
  private static final SparseIntArray layoutIdToIndex;
  static {
      // The capacity of 26 equals the number of entries below. A new layout needs the next free
      // index here and a matching case in getDataBinder, or it is never bound.
      SparseIntArray tempArray = new SparseIntArray(26);
      // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
      // ever mean "not a layout of this module".
      tempArray.put(R.layout.activity_anti_theft, 1);
      tempArray.put(R.layout.activity_battery_info, 2);
      tempArray.put(R.layout.activity_battery_saver, 3);
      tempArray.put(R.layout.activity_battery_tips, 4);
      tempArray.put(R.layout.activity_cooldown_temperature, 5);
      tempArray.put(R.layout.activity_custom_crash, 6);
      tempArray.put(R.layout.activity_enter_pin, 7);
      tempArray.put(R.layout.activity_forgot_secure_code, 8);
      tempArray.put(R.layout.activity_home, 9);
      tempArray.put(R.layout.activity_junk_clean, 10);
      tempArray.put(R.layout.activity_login, 11);
      tempArray.put(R.layout.activity_reset_secure_code, 12);
      tempArray.put(R.layout.activity_set_secure_password, 13);
      tempArray.put(R.layout.activity_setting, 14);
      tempArray.put(R.layout.activity_system_info, 15);
      tempArray.put(R.layout.activity_webview, 16);
      tempArray.put(R.layout.ads_banner, 17);
      tempArray.put(R.layout.content_home, 18);
      tempArray.put(R.layout.content_junk_clean, 19);
      tempArray.put(R.layout.content_main_anti_theft, 20);
      tempArray.put(R.layout.dialog_confirm, 21);
      tempArray.put(R.layout.dialog_message, 22);
      tempArray.put(R.layout.item_list_main, 23);
      tempArray.put(R.layout.item_list_main_ads, 24);
      tempArray.put(R.layout.item_list_main_empty, 25);
      tempArray.put(R.layout.item_setting_switch, 26);
      // The field is assigned only after the table is full, and class initialisation finishes
      // before any method can run, so readers never see a partly filled table.
      layoutIdToIndex = tempArray;
  }

  /**
   * Resolves a binding in two steps: the table gives the layout's index, and the switch on that
   * index compares the view tag against each resource folder the layout has. Returns null for
   * layouts this mapper does not know, so other mappers may handle them.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, not an exception.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a folder at all, so this
      // fails before the switch rather than falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Tags are compared with String.equals on distinct literals, so the order of the checks in
      // each case does not change which class is returned. A tag from a folder not listed in a
      // case, for example a landscape folder, reaches that case's throw.
      switch(localizedLayoutId) {
        // The anti-theft screen uses one binding class whatever folder its layout came from,
        // because all three tags build the same class.
        case  1: {
          if("layout-sw600dp/activity_anti_theft_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.AntiTheftBindingImpl(component, view);
          }
          if("layout-sw720dp/activity_anti_theft_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.AntiTheftBindingImpl(component, view);
          }
          if("layout/activity_anti_theft_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.AntiTheftBindingImpl(component, view);
          }
          // Thrown when the layout is registered but its tag names an unlisted folder; the message
          // includes the received tag to show which variant arrived.
          throw new IllegalArgumentException("The tag for activity_anti_theft is invalid. Received: " + tag);
        }
        // Here each folder has its own class, e.g. a root tagged
        // "layout-sw720dp/activity_battery_info_0" gives BatteryInfoBinding2, while
        // "layout/activity_battery_info_0" gives BatteryInfoBindingImplA.
        case  2: {
          if("layout-sw600dp/activity_battery_info_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.BatteryInfoBindingImplB(component, view);
          }
          if("layout-sw720dp/activity_battery_info_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.BatteryInfoBinding2(component, view);
          }
          if("layout/activity_battery_info_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.BatteryInfoBindingImplA(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_info is invalid. Received: " + tag);
        }
        case  3: {
          if("layout-sw600dp/activity_battery_saver_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.BatterySaverContentBinding(component, view);
          }
          if("layout/activity_battery_saver_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.BatterySaverBinding(component, view);
          }
          if("layout-sw720dp/activity_battery_saver_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_saver is invalid. Received: " + tag);
        }
        case  4: {
          if("layout-sw600dp/activity_battery_tips_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.TipsActivityBinding2(component, view);
          }
          if("layout/activity_battery_tips_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.TipsActivityBindingImpl(component, view);
          }
          if("layout-sw720dp/activity_battery_tips_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.TipsContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_tips is invalid. Received: " + tag);
        }
        case  5: {
          if("layout-sw720dp/activity_cooldown_temperature_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.CoolDownTempActivityBinding(component, view);
          }
          if("layout/activity_cooldown_temperature_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.CoolDownTempBinding(component, view);
          }
          if("layout-sw600dp/activity_cooldown_temperature_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.CoolDownTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cooldown_temperature is invalid. Received: " + tag);
        }
        // Only the default "layout" folder is accepted for this layout; an sw600dp or sw720dp tag
        // throws below.
        case  6: {
          if("layout/activity_custom_crash_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.CustomCrashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_crash is invalid. Received: " + tag);
        }
        // All three folders map to the same class, so the folder only has to be one of the three
        // listed.
        case  7: {
          if("layout/activity_enter_pin_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.EnterSecureCodeBinding2(component, view);
          }
          if("layout-sw720dp/activity_enter_pin_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.EnterSecureCodeBinding2(component, view);
          }
          if("layout-sw600dp/activity_enter_pin_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.EnterSecureCodeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_pin is invalid. Received: " + tag);
        }
        case  8: {
          if("layout-sw600dp/activity_forgot_secure_code_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ForgotSecureCodeBindingAltImpl(component, view);
          }
          if("layout/activity_forgot_secure_code_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ForgotSecureCodeBindingImpl(component, view);
          }
          if("layout-sw720dp/activity_forgot_secure_code_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ForgotSecureCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_secure_code is invalid. Received: " + tag);
        }
        case  9: {
          if("layout-sw600dp/activity_home_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.HomeDrawerBindingImplB(component, view);
          }
          if("layout-sw720dp/activity_home_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.HomeDrawerBindingImplC(component, view);
          }
          if("layout/activity_home_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.HomeDrawerBindingImplA(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_junk_clean_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.JunkCleanBinding(component, view);
          }
          if("layout-sw720dp/activity_junk_clean_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.JunkCleanScreenBinding(component, view);
          }
          if("layout-sw600dp/activity_junk_clean_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.JunkCleanContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_clean is invalid. Received: " + tag);
        }
        case  11: {
          if("layout-sw600dp/activity_login_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SuperRecyclerBinding(component, view);
          }
          if("layout-sw720dp/activity_login_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SuperRecyclerContentBinding(component, view);
          }
          if("layout/activity_login_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  12: {
          if("layout-sw600dp/activity_reset_secure_code_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ResetSecureCodeActivityBinding(component, view);
          }
          if("layout-sw720dp/activity_reset_secure_code_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ResetSecureCodeActivityBindingAlt(component, view);
          }
          if("layout/activity_reset_secure_code_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ResetSecureCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_secure_code is invalid. Received: " + tag);
        }
        // As with the anti-theft and PIN screens, one class serves all three folders.
        case  13: {
          if("layout-sw600dp/activity_set_secure_password_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SetSecurePasswordActivityBindingImpl(component, view);
          }
          if("layout-sw720dp/activity_set_secure_password_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SetSecurePasswordActivityBindingImpl(component, view);
          }
          if("layout/activity_set_secure_password_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SetSecurePasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_secure_password is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_setting_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SettingBinding3(component, view);
          }
          if("layout-sw720dp/activity_setting_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SettingBindingImpl(component, view);
          }
          if("layout-sw600dp/activity_setting_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // One class serves all three folders for this layout.
        case  15: {
          if("layout-sw600dp/activity_system_info_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.StorageMemoryBindingImpl(component, view);
          }
          if("layout-sw720dp/activity_system_info_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.StorageMemoryBindingImpl(component, view);
          }
          if("layout/activity_system_info_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.StorageMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_info is invalid. Received: " + tag);
        }
        case  16: {
          if("layout-sw600dp/activity_webview_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.WebViewBinding(component, view);
          }
          if("layout/activity_webview_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.WebContentBindingImpl(component, view);
          }
          if("layout-sw720dp/activity_webview_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  17: {
          if("layout-sw600dp/ads_banner_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.AdBannerVariantBinding(component, view);
          }
          if("layout/ads_banner_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.AdBannerBinding(component, view);
          }
          if("layout-sw720dp/ads_banner_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.AdBannerVariantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_banner is invalid. Received: " + tag);
        }
        case  18: {
          if("layout-sw600dp/content_home_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.HomeScreenBinding(component, view);
          }
          if("layout/content_home_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.HomeContentBinding(component, view);
          }
          if("layout-sw720dp/content_home_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.HomeScreenLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  19: {
          if("layout-sw600dp/content_junk_clean_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.JunkCleanActivityBindingImplAlt(component, view);
          }
          if("layout/content_junk_clean_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.JunkCleanActivityBindingImpl(component, view);
          }
          if("layout-sw720dp/content_junk_clean_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.JunkCleanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_junk_clean is invalid. Received: " + tag);
        }
        // The default and sw600dp tags share MainContentBinding; only the sw720dp tag selects a
        // different class.
        case  20: {
          if("layout/content_main_anti_theft_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.MainContentBinding(component, view);
          }
          if("layout-sw720dp/content_main_anti_theft_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.MainContentVariantBinding(component, view);
          }
          if("layout-sw600dp/content_main_anti_theft_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.MainContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main_anti_theft is invalid. Received: " + tag);
        }
        // All three folders map to DialogMessageBindingImpl, a class that index 22 does not use.
        case  21: {
          if("layout-sw600dp/dialog_confirm_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.DialogMessageBindingImpl(component, view);
          }
          if("layout/dialog_confirm_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.DialogMessageBindingImpl(component, view);
          }
          if("layout-sw720dp/dialog_confirm_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        // Each folder of this layout yields a distinct class, none shared with index 21.
        case  22: {
          if("layout/dialog_message_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.DialogMessageBindingImplA(component, view);
          }
          if("layout-sw720dp/dialog_message_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.DialogMessageBinding2(component, view);
          }
          if("layout-sw600dp/dialog_message_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.DialogMessageBindingImplB(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  23: {
          if("layout-sw720dp/item_list_main_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.HomeOptionItemBinding(component, view);
          }
          if("layout/item_list_main_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.HomeItemBindingImpl(component, view);
          }
          if("layout-sw600dp/item_list_main_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.OptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_main is invalid. Received: " + tag);
        }
        case  24: {
          if("layout-sw720dp/item_list_main_ads_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.FrameBinding2(component, view);
          }
          if("layout/item_list_main_ads_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.FrameBinding(component, view);
          }
          if("layout-sw600dp/item_list_main_ads_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.FrameContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_main_ads is invalid. Received: " + tag);
        }
        case  25: {
          if("layout-sw720dp/item_list_main_empty_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ConstraintLayoutBindingAlt(component, view);
          }
          if("layout/item_list_main_empty_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SimpleConstraintBinding(component, view);
          }
          if("layout-sw600dp/item_list_main_empty_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ConstraintLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_main_empty is invalid. Received: " + tag);
        }
        // Last index in the table; a new layout needs index 27 both in the static block and as a
        // new case here.
        case  26: {
          if("layout/item_setting_switch_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SwitchItemBinding(component, view);
          }
          if("layout-sw720dp/item_setting_switch_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.ItemSwitchBinding(component, view);
          }
          if("layout-sw600dp/item_setting_switch_0".equals(tag)) {
            return new com.tellevik.tech.batterycare.binding.SwitchItemVariantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table lookup gave 0; every registered index either returns a binding
    // or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. It rejects null or empty arrays
   * with null, and for a registered layout checks only the first view's tag; whatever the input,
   * the result is null, and the only other outcome is the exception for a missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check must come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; tags on the remaining views are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag back into a layout resource id by taking the text between the first '/' and the
   * last '_' and reading the field of that name from R.layout. Example:
   * "layout-sw600dp/activity_home_0" gives "activity_home", whose id maps to index 9, so that id
   * is returned. Returns 0 when the tag lacks either separator, when no such field exists, or when
   * the layout is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A tag reads "<folder>/<layout>_0"; every folder variant names the same layout.
    if (tag == null || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < 0) {
      // Without these checks indexOf or lastIndexOf would give -1 and the substring bounds below
      // would be wrong.
      return 0;
    }
    try {
      // Fields of R.layout are static ints, so getInt is called with a null receiver.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'))).getInt(null);
      // A field may exist in R.layout for a layout that has no binding here, such as one from a
      // library, so the table check keeps such ids out and returns 0 for them.
      return layoutIdToIndex.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Maps a BR id back to its name, which data binding uses in messages about bindable fields.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only two BR ids are known; _all is tested first, and any other id, including an unknown one,
    // gives null.
    return localId == BR._all ? "_all" : localId == BR.activity ? "activity" : null;
  }

  /**
   * Lists other mappers to consult alongside this one, so bindings from the androidx base adapters
   * library are also found.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call; the list is built anew rather than kept in a
    // field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
