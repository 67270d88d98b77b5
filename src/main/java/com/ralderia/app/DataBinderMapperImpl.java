/*
 * Turns an Android layout resource id and an inflated root view into the binding object for that
 * layout. A static table maps each registered layout resource id to a small internal number.
 * getDataBinder looks that number up, rejects a root view that has no tag, and uses the number to
 * pick one of two factory methods, each covering a block of 50 numbers. The chosen factory checks
 * that the view's tag names the expected layout and builds the matching binding class, or throws
 * when the tag differs. Layouts missing from the table give null, and collectDependencies supplies
 * one further mapper from the library's base adapters package.
 */
package com.ralderia.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderia.app.databinding.AddVolumeBinding;
import com.ralderia.app.databinding.AddVolumesBindingImpl;
import com.ralderia.app.databinding.AddVolumesBindingImpl2;
import com.ralderia.app.databinding.Box3dBinding2;
import com.ralderia.app.databinding.Box3dDetailBinding;
import com.ralderia.app.databinding.Box3dItemBindingImpl;
import com.ralderia.app.databinding.Box3dSettingsBinding;
import com.ralderia.app.databinding.BoxGroupBinding;
import com.ralderia.app.databinding.CardBinding;
import com.ralderia.app.databinding.CellAddVolumeBinding;
import com.ralderia.app.databinding.CellGraphInfoVolumeBinding;
import com.ralderia.app.databinding.CellPartHemBinding;
import com.ralderia.app.databinding.CellPartShortHeaderBinding;
import com.ralderia.app.databinding.CellRecentSpeakerBinding;
import com.ralderia.app.databinding.ActivityGraphBinding;
import com.ralderia.app.databinding.ActivityProListBinding;
import com.ralderia.app.databinding.ActivityVaryingBinding2;
import com.ralderia.app.databinding.ChipBinding;
import com.ralderia.app.databinding.ContentFragmentBinding;
import com.ralderia.app.databinding.CredentialsFormBinding;
import com.ralderia.app.databinding.DatabaseChoiceBinding;
import com.ralderia.app.databinding.DeviceControlsBinding;
import com.ralderia.app.databinding.DisplayedSettingsBinding2;
import com.ralderia.app.databinding.DisplayedSettingsBindingImpl;
import com.ralderia.app.databinding.DualButtonBinding;
import com.ralderia.app.databinding.DualFieldBinding;
import com.ralderia.app.databinding.FormBinding;
import com.ralderia.app.databinding.FormBinding3;
import com.ralderia.app.databinding.FormBinding4;
import com.ralderia.app.databinding.FormBinding5;
import com.ralderia.app.databinding.FormBindingImpl;
import com.ralderia.app.databinding.FragmentBassBinding;
import com.ralderia.app.databinding.FragmentBoxViewSettingsBinding2;
import com.ralderia.app.databinding.FragmentHistoryItemInfoBinding;
import com.ralderia.app.databinding.FragmentParamsFsBinding;
import com.ralderia.app.databinding.FragmentSolmeviaBinding;
import com.ralderia.app.databinding.FragmentStoryPageVoteSingleBinding;
import com.ralderia.app.databinding.FragmentStoryPageYesNoBinding;
import com.ralderia.app.databinding.GraphCardBinding;
import com.ralderia.app.databinding.GraphDetailBinding;
import com.ralderia.app.databinding.GraphItemBindingImpl;
import com.ralderia.app.databinding.LimitedProListBinding;
import com.ralderia.app.databinding.LimitedProPanelBinding;
import com.ralderia.app.databinding.ListBinding;
import com.ralderia.app.databinding.ListPanelBinding;
import com.ralderia.app.databinding.MainBindingImpl;
import com.ralderia.app.databinding.PartItemBinding;
import com.ralderia.app.databinding.PaymentFormBinding;
import com.ralderia.app.databinding.PartTextBinding;
import com.ralderia.app.databinding.PortSettingsBinding;
import com.ralderia.app.databinding.ProgressBinding;
import com.ralderia.app.databinding.ProjectDetailBinding;
import com.ralderia.app.databinding.ProjectDetailBinding2;
import com.ralderia.app.databinding.ProjectEditBinding;
import com.ralderia.app.databinding.PromoVideoBinding;
import com.ralderia.app.databinding.RangeItemBindingImpl;
import com.ralderia.app.databinding.RangeListBindingImpl;
import com.ralderia.app.databinding.SearchFieldBinding;
import com.ralderia.app.databinding.SegmentBinding;
import com.ralderia.app.databinding.SegmentFormBinding;
import com.ralderia.app.databinding.SegmentInputBinding;
import com.ralderia.app.databinding.SegmentPartBinding;
import com.ralderia.app.databinding.SettingsFragmentBinding;
import com.ralderia.app.databinding.SingleButtonBinding;
import com.ralderia.app.databinding.SpinnerPanelBinding;
import com.ralderia.app.databinding.StoriesLineBinding3;
import com.ralderia.app.databinding.StoriesPagerBinding;
import com.ralderia.app.databinding.StoryEditFormBinding;
import com.ralderia.app.databinding.StoryItemBinding2;
import com.ralderia.app.databinding.StoryItemsBinding;
import com.ralderia.app.databinding.StoryPagerBinding;
import com.ralderia.app.databinding.StoryTitleBinding;
import com.ralderia.app.databinding.SwitchBinding;
import com.ralderia.app.databinding.TextFieldsBinding;
import com.ralderia.app.databinding.TextInputsBinding;
import com.ralderia.app.databinding.TextInputsBinding2;
import com.ralderia.app.databinding.TitleFieldsBinding;
import com.ralderia.app.databinding.TitleTextBinding;
import com.ralderia.app.databinding.VaryingGraphBinding2;
import com.ralderia.app.databinding.ViewProjectDrawButtonsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields of their own; every call reads the static table shared by all
 * instances. That table is filled once, when the class initializes, and nothing in this class
 * changes it afterwards, so calls never depend on the order in which they are made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the internal numbers used by the factory
   * switches. A value must stay above zero, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats any result not above zero as unregistered. Each value must also equal
   * a case label in the factory for its block. The 81 passed to the constructor only sizes the
   * initial storage; the array grows if more entries are put.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(81);
  static {
    // The order of these puts does not affect lookups, since SparseIntArray keeps its keys sorted
    // and finds them by binary search. Putting the same resource id twice keeps only the last
    // value. Adding a layout n takes two matching edits: an entry here, and a case n in the
    // factory chosen by (n - 1) / 50.
    layoutIds.put(com.ralderia.app.R.layout.activity_box3d, 1);
    layoutIds.put(com.ralderia.app.R.layout.activity_displayed_graphs, 2);
    layoutIds.put(com.ralderia.app.R.layout.activity_graph, 3);
    layoutIds.put(com.ralderia.app.R.layout.activity_graph_ranges, 4);
    layoutIds.put(com.ralderia.app.R.layout.activity_host, 5);
    layoutIds.put(com.ralderia.app.R.layout.activity_main, 6);
    layoutIds.put(com.ralderia.app.R.layout.activity_presentation, 7);
    layoutIds.put(com.ralderia.app.R.layout.activity_pro_list, 8);
    layoutIds.put(com.ralderia.app.R.layout.activity_propromo, 9);
    layoutIds.put(com.ralderia.app.R.layout.activity_settings_varying, 10);
    layoutIds.put(com.ralderia.app.R.layout.activity_varying, 11);
    layoutIds.put(com.ralderia.app.R.layout.cell_add_volume, 12);
    // A worked path for one entry: the resource id for cell_all_graphs_view yields 13, (13 - 1) /
    // 50 = 0 selects createFirstGroupBinding, and its case 13 accepts only the tag
    // "layout/cell_all_graphs_view_0" before building GraphDetailBinding.
    layoutIds.put(com.ralderia.app.R.layout.cell_all_graphs_view, 13);
    layoutIds.put(com.ralderia.app.R.layout.cell_box_item, 14);
    layoutIds.put(com.ralderia.app.R.layout.cell_displayed_graph, 15);
    layoutIds.put(com.ralderia.app.R.layout.cell_graph_info, 16);
    layoutIds.put(com.ralderia.app.R.layout.cell_graph_info_volume, 17);
    layoutIds.put(com.ralderia.app.R.layout.cell_graph_range, 18);
    layoutIds.put(com.ralderia.app.R.layout.cell_graph_view, 19);
    layoutIds.put(com.ralderia.app.R.layout.cell_limited_pro, 20);
    layoutIds.put(com.ralderia.app.R.layout.cell_part_hem, 21);
    layoutIds.put(com.ralderia.app.R.layout.cell_part_option, 22);
    layoutIds.put(com.ralderia.app.R.layout.cell_part_short, 23);
    layoutIds.put(com.ralderia.app.R.layout.cell_part_short_header, 24);
    layoutIds.put(com.ralderia.app.R.layout.cell_recent_speaker, 25);
    layoutIds.put(com.ralderia.app.R.layout.cell_simple_header, 26);
    layoutIds.put(com.ralderia.app.R.layout.cell_story, 27);
    layoutIds.put(com.ralderia.app.R.layout.cell_title_check_, 28);
    layoutIds.put(com.ralderia.app.R.layout.cell_vote_item, 29);
    layoutIds.put(com.ralderia.app.R.layout.fragment_add_volume, 30);
    layoutIds.put(com.ralderia.app.R.layout.fragment_add_volume_calc, 31);
    layoutIds.put(com.ralderia.app.R.layout.fragment_add_volumes, 32);
    layoutIds.put(com.ralderia.app.R.layout.fragment_alert, 33);
    layoutIds.put(com.ralderia.app.R.layout.fragment_bass, 34);
    layoutIds.put(com.ralderia.app.R.layout.fragment_box_dimen, 35);
    layoutIds.put(com.ralderia.app.R.layout.fragment_box_dimens, 36);
    layoutIds.put(com.ralderia.app.R.layout.fragment_box_items, 37);
    layoutIds.put(com.ralderia.app.R.layout.fragment_box_view_settings, 38);
    layoutIds.put(com.ralderia.app.R.layout.fragment_bp4_generate, 39);
    layoutIds.put(com.ralderia.app.R.layout.fragment_brace, 40);
    layoutIds.put(com.ralderia.app.R.layout.fragment_history_item_info, 41);
    layoutIds.put(com.ralderia.app.R.layout.fragment_limited_pro, 42);
    layoutIds.put(com.ralderia.app.R.layout.fragment_main_bottom_sheet, 43);
    layoutIds.put(com.ralderia.app.R.layout.fragment_more, 44);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_bl, 45);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_cms, 46);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_fs, 47);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_mmd, 48);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_mms, 49);
    // 50 is the highest number that still lands in the first block: (50 - 1) / 50 = 49 / 50 = 0 in
    // integer division, so its case sits in createFirstGroupBinding.
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_qes, 50);
    // 51 is the first number of the second block: (51 - 1) / 50 = 1, so its case must sit in
    // createSecondGroupBinding and not the first factory. Moving an entry across this boundary
    // without moving its case makes getDataBinder return null for that layout.
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_qts, 51);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_re, 52);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_rms, 53);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_sd, 54);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_vas, 55);
    layoutIds.put(com.ralderia.app.R.layout.fragment_params_xmax, 56);
    layoutIds.put(com.ralderia.app.R.layout.fragment_part, 57);
    layoutIds.put(com.ralderia.app.R.layout.fragment_part_help, 58);
    layoutIds.put(com.ralderia.app.R.layout.fragment_parts_list, 59);
    // 60 lands in the second block because (60 - 1) / 50 = 59 / 50 = 1, so the fragment_solmevia
    // case is found in createSecondGroupBinding.
    layoutIds.put(com.ralderia.app.R.layout.fragment_solmevia, 60);
    layoutIds.put(com.ralderia.app.R.layout.fragment_radiator, 61);
    layoutIds.put(com.ralderia.app.R.layout.fragment_sdv, 63);
    layoutIds.put(com.ralderia.app.R.layout.fragment_side_info, 64);
    layoutIds.put(com.ralderia.app.R.layout.fragment_side_visible, 65);
    layoutIds.put(com.ralderia.app.R.layout.fragment_simulation, 66);
    layoutIds.put(com.ralderia.app.R.layout.fragment_speaker, 67);
    layoutIds.put(com.ralderia.app.R.layout.fragment_stories, 68);
    layoutIds.put(com.ralderia.app.R.layout.fragment_stories_line, 69);
    layoutIds.put(com.ralderia.app.R.layout.fragment_story, 70);
    layoutIds.put(com.ralderia.app.R.layout.fragment_story_page, 71);
    layoutIds.put(com.ralderia.app.R.layout.fragment_story_page_simple, 72);
    layoutIds.put(com.ralderia.app.R.layout.fragment_story_page_vote_direction, 73);
    layoutIds.put(com.ralderia.app.R.layout.fragment_story_page_vote_multi, 74);
    layoutIds.put(com.ralderia.app.R.layout.fragment_story_page_vote_single, 75);
    layoutIds.put(com.ralderia.app.R.layout.fragment_story_page_yes_no, 76);
    layoutIds.put(com.ralderia.app.R.layout.fragment_temperature, 77);
    layoutIds.put(com.ralderia.app.R.layout.fragment_vent, 78);
    layoutIds.put(com.ralderia.app.R.layout.fragment_volume, 79);
    layoutIds.put(com.ralderia.app.R.layout.view_change_vb_fb, 80);
    // 81 is the largest value in the table, and (81 - 1) / 50 = 1 keeps it in the second block. A
    // value of 101 or more would give block 2, which has no case in getDataBinder's switch, so
    // that layout would quietly resolve to null.
    layoutIds.put(com.ralderia.app.R.layout.view_project_draw_buttons, 81);
  }

  /**
   * Builds a new list holding a new mapper instance on each call, so callers may keep or change
   * the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below; adding more mappers only makes the
    // list grow and does not need a change here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the one other mapper exposed, the library's own mapper for its base adapters
    // package; any layouts it knows about are resolved by it and not by the table in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The caller receives the list directly; nothing here keeps a reference to it.
    return result;
  }

  /**
   * Resolves one root view. The layout's resource id becomes an internal number, the view's tag
   * must be present, and the number picks a factory block. The factory then checks the tag against
   * the expected layout name and constructs the binding. Results are null for unregistered
   * layouts, a RuntimeException for a registered layout whose view has no tag, and an
   * IllegalArgumentException for a tag that does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id not in the table gives 0 here rather than an exception. That 0 is why every
    // stored value must be positive.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only registered layouts get past this test. For any other id neither the tag check nor a
    // factory runs, and the method falls straight through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on, so the null check and the later string comparison in
      // the factory work on the same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root for a registered layout is reported as an error instead of being
        // treated as an unknown layout. That separates "not ours", which returns null, from "ours
        // but unusable", which throws.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method.
      int groupId = (localizedLayoutId - 1) / 50;
      // Integer division keeps this exact. Numbers 1 to 50 give 0 and 51 to 100 give 1, so 50
      // gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 81 gives 80 / 50 = 1. Any other group value
      // matches no case and leads to the null return below.
      switch(groupId) {
        case  0: {
          // The internal number is passed rather than the resource id, because the factory
          // switches are keyed on the numbers stored in the table.
          return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case  1: {
          // Numbers from 51 upward go here, and the second factory's own switch then picks the
          // exact layout.
          return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layout, for a group with no case, and when a factory finds no
    // case for the number, since the factories' null is returned as is.
    return null;
  }

  /**
   * Accepts several root views for one layout but builds no binding from them. After the guards it
   * only checks that a registered layout's first view carries a tag, and every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read; without it a null array would throw
    // NullPointerException and an empty one ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view overload, so an unregistered id again gives 0
    // and skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; tags on the other views are never examined. If
      // views[0] is itself null, getTag throws NullPointerException here.
      if(views[0].getTag() == null) {
        // The message and exception type match the single-view overload, so a missing tag is
        // reported the same way through either entry point.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the layout is registered, as long as the tag check above did not
    // throw.
    return null;
  }

  /**
   * Covers internal numbers 1 to 50. Each case compares the tag with one fixed string for its
   * layout. On a match it constructs that layout's binding class, passing the component and the
   * root view; otherwise it throws. The binding class for each layout is fixed by the case itself,
   * not derived from the layout's name, so renaming a binding class means editing its case here.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent,
      View view, int internalSetId, Object tag) {
    // Cases are keyed by the table's internal numbers, so each label here must equal the value
    // stored for its layout in the static block.
    switch(internalSetId) {
      case  1: {
        // The comparison is called on the string literal, so a tag that is not a String simply
        // fails to match instead of causing a cast error. The match is exact and case-sensitive:
        // "layout/activity_box3d_0" builds Box3dBinding2, while "layout/activity_box3d" without
        // the suffix throws below.
        if ("layout/activity_box3d_0".equals(tag)) {
          // The binding is built only after the tag has matched, so a construction failure cannot
          // be mistaken for a tag mismatch.
          return new Box3dBinding2(bindingComponent, view);
        }
        // The received tag is appended to the message to show what the view carried. It is never
        // null at this point, because getDataBinder has already thrown for a null tag.
        throw new IllegalArgumentException("The tag for activity_box3d is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_displayed_graphs_0".equals(tag)) {
          return new DisplayedSettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_displayed_graphs is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_graph_0".equals(tag)) {
          return new ActivityGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_graph is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_graph_ranges_0".equals(tag)) {
          return new RangeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_graph_ranges is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_host_0".equals(tag)) {
          return new ContentFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_host is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_presentation_0".equals(tag)) {
          return new SegmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_presentation is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_pro_list_0".equals(tag)) {
          return new ActivityProListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_list is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_propromo_0".equals(tag)) {
          return new PromoVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_propromo is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_settings_varying_0".equals(tag)) {
          return new SettingsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_varying is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_varying_0".equals(tag)) {
          return new ActivityVaryingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_varying is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/cell_add_volume_0".equals(tag)) {
          return new CellAddVolumeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_add_volume is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/cell_all_graphs_view_0".equals(tag)) {
          return new GraphDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_all_graphs_view is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/cell_box_item_0".equals(tag)) {
          return new Box3dDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_box_item is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/cell_displayed_graph_0".equals(tag)) {
          return new DisplayedSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_displayed_graph is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/cell_graph_info_0".equals(tag)) {
          return new GraphCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_graph_info is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/cell_graph_info_volume_0".equals(tag)) {
          return new CellGraphInfoVolumeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_graph_info_volume is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/cell_graph_range_0".equals(tag)) {
          return new RangeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_graph_range is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/cell_graph_view_0".equals(tag)) {
          return new GraphItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_graph_view is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/cell_limited_pro_0".equals(tag)) {
          return new LimitedProPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_limited_pro is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/cell_part_hem_0".equals(tag)) {
          return new CellPartHemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_part_hem is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/cell_part_option_0".equals(tag)) {
          return new PartTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_part_option is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/cell_part_short_0".equals(tag)) {
          return new PartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_part_short is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/cell_part_short_header_0".equals(tag)) {
          return new CellPartShortHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_part_short_header is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/cell_recent_speaker_0".equals(tag)) {
          return new CellRecentSpeakerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_recent_speaker is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/cell_simple_header_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_simple_header is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/cell_story_0".equals(tag)) {
          return new StoryTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_story is invalid. Received: " + tag);
      }
      case  28: {
        // The layout name cell_title_check_ already ends in an underscore, so its expected tag
        // contains a double underscore before the 0. The literal must keep both underscores or
        // every view of this layout will be rejected.
        if ("layout/cell_title_check__0".equals(tag)) {
          return new Box3dItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_title_check_ is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/cell_vote_item_0".equals(tag)) {
          // The cell_vote_item layout builds ChipBinding; the pairing comes only from this case,
          // which is why the class name differs from the layout name.
          return new ChipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cell_vote_item is invalid. Received: " + tag);
      }
      // fragment_add_volume (30), fragment_add_volume_calc (31) and fragment_add_volumes (32) have
      // similar names, but each tag literal must match its own layout exactly; a view tagged for
      // one of them is rejected by the others' cases.
      case  30: {
        if ("layout/fragment_add_volume_0".equals(tag)) {
          return new AddVolumeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_volume is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_add_volume_calc_0".equals(tag)) {
          return new AddVolumesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_volume_calc is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_add_volumes_0".equals(tag)) {
          return new AddVolumesBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_volumes is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_alert_0".equals(tag)) {
          return new DualButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_bass_0".equals(tag)) {
          return new FragmentBassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bass is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_box_dimen_0".equals(tag)) {
          return new Box3dSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_dimen is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_box_dimens_0".equals(tag)) {
          return new FormBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_dimens is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_box_items_0".equals(tag)) {
          return new BoxGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_items is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_box_view_settings_0".equals(tag)) {
          return new FragmentBoxViewSettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_view_settings is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_bp4_generate_0".equals(tag)) {
          return new SpinnerPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bp4_generate is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_brace_0".equals(tag)) {
          return new PaymentFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brace is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_history_item_info_0".equals(tag)) {
          return new FragmentHistoryItemInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_item_info is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_limited_pro_0".equals(tag)) {
          return new LimitedProListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_limited_pro is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_main_bottom_sheet_0".equals(tag)) {
          return new DatabaseChoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_bottom_sheet is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new TitleFieldsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_params_bl_0".equals(tag)) {
          return new FormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_bl is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_params_cms_0".equals(tag)) {
          return new FormBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_cms is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_params_fs_0".equals(tag)) {
          return new FragmentParamsFsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_fs is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_params_mmd_0".equals(tag)) {
          return new CredentialsFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_mmd is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_params_mms_0".equals(tag)) {
          return new TextFieldsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_mms is invalid. Received: " + tag);
      }
      // 50 is the last case in this method. The next number, 51, is handled only by
      // createSecondGroupBinding, in line with the division in getDataBinder.
      case  50: {
        if ("layout/fragment_params_qes_0".equals(tag)) {
          return new SegmentFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_qes is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case in this switch; getDataBinder passes the null on to
    // its caller unchanged.
    return null;
  }

  /**
   * Covers internal numbers from 51 upward and follows the same rule as the first factory: an
   * exact tag match builds that layout's binding, and any other tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent,
      View view, int internalSetId, Object tag) {
    // Labels here must equal the values stored in the table for layouts whose number gives (n - 1)
    // / 50 = 1; a label below 51 in this switch would never be reached.
    switch(internalSetId) {
      // fragment_params_qts is the first layout in this block; its number 51 gives (51 - 1) / 50 =
      // 1, which routes it here.
      case  51: {
        if ("layout/fragment_params_qts_0".equals(tag)) {
          return new TextInputsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_qts is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_params_re_0".equals(tag)) {
          return new FormBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_re is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_params_rms_0".equals(tag)) {
          return new SegmentInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_rms is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_params_sd_0".equals(tag)) {
          return new FormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_sd is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_params_vas_0".equals(tag)) {
          return new StoryEditFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_vas is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_params_xmax_0".equals(tag)) {
          return new TextInputsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_params_xmax is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_part_0".equals(tag)) {
          return new SegmentPartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_part is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_part_help_0".equals(tag)) {
          return new SingleButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_part_help is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_parts_list_0".equals(tag)) {
          return new ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parts_list is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_solmevia_0".equals(tag)) {
          return new FragmentSolmeviaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solmevia is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_radiator_0".equals(tag)) {
          return new ProjectDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_radiator is invalid. Received: " + tag);
      }
      // fragment_sdv is stored as 63 in the table, and this label matches that value, so a view of
      // that layout reaches DualFieldBinding.
      case  63: {
        if ("layout/fragment_sdv_0".equals(tag)) {
          return new DualFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sdv is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_side_info_0".equals(tag)) {
          return new DeviceControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_info is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_side_visible_0".equals(tag)) {
          return new ListPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_visible is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_simulation_0".equals(tag)) {
          return new SwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simulation is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_speaker_0".equals(tag)) {
          return new ProjectEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speaker is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_stories_0".equals(tag)) {
          return new StoriesPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_stories_line_0".equals(tag)) {
          return new StoriesLineBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stories_line is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_story_0".equals(tag)) {
          return new StoryPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_story_page_0".equals(tag)) {
          return new ProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_page is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_story_page_simple_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_page_simple is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_story_page_vote_direction_0".equals(tag)) {
          return new StoryItemsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_page_vote_direction is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_story_page_vote_multi_0".equals(tag)) {
          return new StoryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_page_vote_multi is invalid. Received: " + tag);
      }
      // The fragment_story_page variants (71 to 76) each have their own tag literal; a view
      // inflated from one variant never matches another variant's case, because the comparisons
      // are exact.
      case  75: {
        if ("layout/fragment_story_page_vote_single_0".equals(tag)) {
          return new FragmentStoryPageVoteSingleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_page_vote_single is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_story_page_yes_no_0".equals(tag)) {
          return new FragmentStoryPageYesNoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_page_yes_no is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_temperature_0".equals(tag)) {
          return new SearchFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temperature is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_vent_0".equals(tag)) {
          return new PortSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vent is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_volume_0".equals(tag)) {
          return new ProjectDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_volume is invalid. Received: " + tag);
      }
      // view_change_vb_fb maps to VaryingGraphBinding2; as elsewhere, the tag must end in "_0"
      // exactly as written for the binding to be built.
      case  80: {
        if ("layout/view_change_vb_fb_0".equals(tag)) {
          return new VaryingGraphBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_change_vb_fb is invalid. Received: " + tag);
      }
      // 81 is the highest number in the table and the last case here. A new layout numbered 82 or
      // higher, up to 100, needs its case added to this switch.
      case  81: {
        if ("layout/view_project_draw_buttons_0".equals(tag)) {
          return new ViewProjectDrawButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_project_draw_buttons is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case in this switch; as in the first factory, the null
    // goes back through getDataBinder to the caller.
    return null;
  }
}
