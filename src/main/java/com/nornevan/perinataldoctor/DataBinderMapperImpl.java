/*
 * Maps layout resource ids and root-view tags to the generated binding classes for fifteen
 * layouts, and gives reverse lookups from a tag to a layout id and from a variable id to its name.
 * getDataBinder first turns the resource id into a dense local number from 1 to 15 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. InnerLayoutIdLookup holds the
 * same tags in the opposite direction, so the tables and the switch must list the same layouts. A
 * result of null or 0 means the layout or tag is not one of these.
 */
package com.nornevan.perinataldoctor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornevan.perinataldoctor.databinding.CertificateActivityDetailBindingImpl;
import com.nornevan.perinataldoctor.databinding.CertificateActivityHomeBindingImpl;
import com.nornevan.perinataldoctor.databinding.CertificateFragmentListBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityEditDetailBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityEditListDetailBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityEditMonitorHistoryBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityEditTreatmentProcessBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityGravidaBaseInfoBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityListBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityMonitorHistoryListBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityPlanDetailBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityPlanEditListDetailBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityPregnancyResultBindingImpl;
import com.nornevan.perinataldoctor.databinding.PlanActivityTreatmentProcessListBindingImpl;
import com.nornevan.perinataldoctor.databinding.ToolbarCenterTitleBlackCommonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_CERTIFICATEACTIVITYDETAIL = 1;

  private static final int LAYOUT_CERTIFICATEACTIVITYHOME = 2;

  private static final int LAYOUT_CERTIFICATEFRAGMENTLIST = 3;

  private static final int LAYOUT_PLANACTIVITYEDITDETAIL = 4;

  private static final int LAYOUT_PLANACTIVITYEDITLISTDETAIL = 5;

  private static final int LAYOUT_PLANACTIVITYEDITMONITORHISTORY = 6;

  private static final int LAYOUT_PLANACTIVITYEDITTREATMENTPROCESS = 7;

  private static final int LAYOUT_PLANACTIVITYGRAVIDABASEINFO = 8;

  private static final int LAYOUT_PLANACTIVITYLIST = 9;

  private static final int LAYOUT_PLANACTIVITYMONITORHISTORYLIST = 10;

  private static final int LAYOUT_PLANACTIVITYPLANDETAIL = 11;

  private static final int LAYOUT_PLANACTIVITYPLANEDITLISTDETAIL = 12;

  private static final int LAYOUT_PLANACTIVITYPREGNANCYRESULT = 13;

  private static final int LAYOUT_PLANACTIVITYTREATMENTPROCESSLIST = 14;

  private static final int LAYOUT_TOOLBARCENTERTITLEBLACKCOMMON = 15;

  /**
   * Keys are R.layout ids and values are the local numbers above. The initial size of 15 matches
   * the fifteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout id gets its own local number. Putting the same id twice would overwrite the
    // first entry, so that layout would reach a different case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.certificate_activity_detail, LAYOUT_CERTIFICATEACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.certificate_activity_home, LAYOUT_CERTIFICATEACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.certificate_fragment_list, LAYOUT_CERTIFICATEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_edit_detail, LAYOUT_PLANACTIVITYEDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_edit_list_detail, LAYOUT_PLANACTIVITYEDITLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_edit_monitor_history, LAYOUT_PLANACTIVITYEDITMONITORHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_edit_treatment_process, LAYOUT_PLANACTIVITYEDITTREATMENTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_gravida_base_info, LAYOUT_PLANACTIVITYGRAVIDABASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_list, LAYOUT_PLANACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_monitor_history_list, LAYOUT_PLANACTIVITYMONITORHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_plan_detail, LAYOUT_PLANACTIVITYPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_plan_edit_list_detail, LAYOUT_PLANACTIVITYPLANEDITLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_pregnancy_result, LAYOUT_PLANACTIVITYPREGNANCYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.plan_activity_treatment_process_list, LAYOUT_PLANACTIVITYTREATMENTPROCESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornevan.perinataldoctor.R.layout.toolbar_center_title_black_common, LAYOUT_TOOLBARCENTERTITLEBLACKCOMMON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id missing from the table, get yields 0, the if is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root view has no tag fails
      // here with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, R.layout.plan_activity_list gives
      // local number 9, which reaches LAYOUT_PLANACTIVITYLIST. A tag of
      // "layout/plan_activity_list_0" then builds a PlanActivityListBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_CERTIFICATEACTIVITYDETAIL: {
          if ("layout/certificate_activity_detail_0".equals(tag)) {
            return new CertificateActivityDetailBindingImpl(component, view);
          }
          // A known layout id with any other tag string throws here instead of falling through to
          // the null return.
          throw new IllegalArgumentException("The tag for certificate_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTIFICATEACTIVITYHOME: {
          if ("layout/certificate_activity_home_0".equals(tag)) {
            return new CertificateActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for certificate_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTIFICATEFRAGMENTLIST: {
          if ("layout/certificate_fragment_list_0".equals(tag)) {
            return new CertificateFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for certificate_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYEDITDETAIL: {
          if ("layout/plan_activity_edit_detail_0".equals(tag)) {
            return new PlanActivityEditDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_edit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYEDITLISTDETAIL: {
          if ("layout/plan_activity_edit_list_detail_0".equals(tag)) {
            return new PlanActivityEditListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_edit_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYEDITMONITORHISTORY: {
          if ("layout/plan_activity_edit_monitor_history_0".equals(tag)) {
            return new PlanActivityEditMonitorHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_edit_monitor_history is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYEDITTREATMENTPROCESS: {
          if ("layout/plan_activity_edit_treatment_process_0".equals(tag)) {
            return new PlanActivityEditTreatmentProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_edit_treatment_process is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYGRAVIDABASEINFO: {
          if ("layout/plan_activity_gravida_base_info_0".equals(tag)) {
            return new PlanActivityGravidaBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_gravida_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYLIST: {
          if ("layout/plan_activity_list_0".equals(tag)) {
            return new PlanActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYMONITORHISTORYLIST: {
          if ("layout/plan_activity_monitor_history_list_0".equals(tag)) {
            return new PlanActivityMonitorHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_monitor_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYPLANDETAIL: {
          if ("layout/plan_activity_plan_detail_0".equals(tag)) {
            return new PlanActivityPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYPLANEDITLISTDETAIL: {
          if ("layout/plan_activity_plan_edit_list_detail_0".equals(tag)) {
            return new PlanActivityPlanEditListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_plan_edit_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYPREGNANCYRESULT: {
          if ("layout/plan_activity_pregnancy_result_0".equals(tag)) {
            return new PlanActivityPregnancyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_pregnancy_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANACTIVITYTREATMENTPROCESSLIST: {
          if ("layout/plan_activity_treatment_process_list_0".equals(tag)) {
            return new PlanActivityTreatmentProcessListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_activity_treatment_process_list is invalid. Received: " + tag);
        }
        // Same pattern as the cases above. A new layout needs a constant, a table entry, a case
        // here and a tag in InnerLayoutIdLookup.
        case  LAYOUT_TOOLBARCENTERTITLEBLACKCOMMON: {
          if ("layout/toolbar_center_title_black_common_0".equals(tag)) {
            return new ToolbarCenterTitleBlackCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_center_title_black_common is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown ids. Every case either returns or throws, and the table only holds
    // the values 1 to 15, so a known id never gets here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a known id with a tagged first view ends here with null, because no case builds a
    // binding from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null maps to 0, the same result as any tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps unboxing from failing. "layout/plan_activity_list_0" gives
    // R.layout.plan_activity_list, while an unlisted tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 gives "_all" and 1 gives "viewModel". Any other id gives null, since SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of two library modules, the data binding base adapters and the signature
    // pad library. The list's starting size of 2 matches the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys match BR._all and BR.viewModel. The size of 3 is only an initial size, and only two
     * entries are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder. A layout added there needs its tag here as well,
     * or getLayoutId returns 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/certificate_activity_detail_0", com.nornevan.perinataldoctor.R.layout.certificate_activity_detail);
      sKeys.put("layout/certificate_activity_home_0", com.nornevan.perinataldoctor.R.layout.certificate_activity_home);
      sKeys.put("layout/certificate_fragment_list_0", com.nornevan.perinataldoctor.R.layout.certificate_fragment_list);
      sKeys.put("layout/plan_activity_edit_detail_0", com.nornevan.perinataldoctor.R.layout.plan_activity_edit_detail);
      sKeys.put("layout/plan_activity_edit_list_detail_0", com.nornevan.perinataldoctor.R.layout.plan_activity_edit_list_detail);
      sKeys.put("layout/plan_activity_edit_monitor_history_0", com.nornevan.perinataldoctor.R.layout.plan_activity_edit_monitor_history);
      sKeys.put("layout/plan_activity_edit_treatment_process_0", com.nornevan.perinataldoctor.R.layout.plan_activity_edit_treatment_process);
      sKeys.put("layout/plan_activity_gravida_base_info_0", com.nornevan.perinataldoctor.R.layout.plan_activity_gravida_base_info);
      sKeys.put("layout/plan_activity_list_0", com.nornevan.perinataldoctor.R.layout.plan_activity_list);
      sKeys.put("layout/plan_activity_monitor_history_list_0", com.nornevan.perinataldoctor.R.layout.plan_activity_monitor_history_list);
      sKeys.put("layout/plan_activity_plan_detail_0", com.nornevan.perinataldoctor.R.layout.plan_activity_plan_detail);
      sKeys.put("layout/plan_activity_plan_edit_list_detail_0", com.nornevan.perinataldoctor.R.layout.plan_activity_plan_edit_list_detail);
      sKeys.put("layout/plan_activity_pregnancy_result_0", com.nornevan.perinataldoctor.R.layout.plan_activity_pregnancy_result);
      sKeys.put("layout/plan_activity_treatment_process_list_0", com.nornevan.perinataldoctor.R.layout.plan_activity_treatment_process_list);
      sKeys.put("layout/toolbar_center_title_black_common_0", com.nornevan.perinataldoctor.R.layout.toolbar_center_title_black_common);
    }
  }
}
