/*
 * Maps this module's 86 layout resource ids and root view tags to typed data binding classes, and
 * maps binding variable ids to their names. A layout id is first translated through LAYOUT_CODES
 * into a local code from 1 to 86. getDataBinder then picks one of two helper switches by splitting
 * that code into blocks of 50. The chosen helper checks that the root view's tag equals the string
 * expected for that layout before it constructs the binding. getLayoutId runs the other way, from
 * a tag string back to a layout resource id, through the nested LayoutIdMap. LAYOUT_CODES,
 * LayoutIdMap and the two switches must list the same layouts with the same codes, or the two
 * directions will disagree about a view.
 */
package com.zalratec.vmnovel;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.vmnovel.databinding.AtUserPrefs3Binding;
import com.zalratec.vmnovel.databinding.FgBookRackBinding;
import com.zalratec.vmnovel.databinding.FgRank2Binding;
import com.zalratec.vmnovel.databinding.ItBookMode2Binding;
import com.zalratec.vmnovel.databinding.ItDetailCommentBinding;
import com.zalratec.vmnovel.databinding.ItVipatProduct3Binding;
import com.zalratec.vmnovel.databinding.AtClassifyRankBinding;
import com.zalratec.vmnovel.databinding.AtUserPrefsBinding;
import com.zalratec.vmnovel.databinding.FgClassify2Binding;
import com.zalratec.vmnovel.databinding.FgRank3Binding;
import com.zalratec.vmnovel.databinding.ItBookRack3HeaderBinding;
import com.zalratec.vmnovel.databinding.ItDetailLike2Binding;
import com.zalratec.vmnovel.databinding.ItVipatProduct4Binding;
import com.zalratec.vmnovel.databinding.AtDetailBinding;
import com.zalratec.vmnovel.databinding.AtFeedbacklistBinding;
import com.zalratec.vmnovel.databinding.AtVip2Binding;
import com.zalratec.vmnovel.databinding.FgClassify3Binding;
import com.zalratec.vmnovel.databinding.FgRank4Binding;
import com.zalratec.vmnovel.databinding.ItBookrackGrid2Binding;
import com.zalratec.vmnovel.databinding.ItDetailLike3Binding;
import com.zalratec.vmnovel.databinding.ItVipatProductBinding;
import com.zalratec.vmnovel.databinding.AtHistoryBinding;
import com.zalratec.vmnovel.databinding.AtVip3Binding;
import com.zalratec.vmnovel.databinding.FgClassify4Binding;
import com.zalratec.vmnovel.databinding.FgRank5Binding;
import com.zalratec.vmnovel.databinding.ItBookrackGridAd2Binding;
import com.zalratec.vmnovel.databinding.ItDetailLikeBinding;
import com.zalratec.vmnovel.databinding.VmDividerLine5Binding;
import com.zalratec.vmnovel.databinding.AtHomeBinding;
import com.zalratec.vmnovel.databinding.AtVip4Binding;
import com.zalratec.vmnovel.databinding.FgClassify5ChildBinding;
import com.zalratec.vmnovel.databinding.FgRankBinding;
import com.zalratec.vmnovel.databinding.ItBookrackGridAdBinding;
import com.zalratec.vmnovel.databinding.ItGdtAdContainerBinding;
import com.zalratec.vmnovel.databinding.VwDetailFooterBinding;
import com.zalratec.vmnovel.databinding.AtLaunchBinding;
import com.zalratec.vmnovel.databinding.AtVipBinding;
import com.zalratec.vmnovel.databinding.FgClassifyBinding;
import com.zalratec.vmnovel.databinding.FgRecyclerviewRefreshBinding;
import com.zalratec.vmnovel.databinding.ItBookrackGridBinding;
import com.zalratec.vmnovel.databinding.ItRankBinding;
import com.zalratec.vmnovel.databinding.VwFooterBottomlineBinding;
import com.zalratec.vmnovel.databinding.AtListenBookBinding;
import com.zalratec.vmnovel.databinding.DetailDrawerContainerBinding;
import com.zalratec.vmnovel.databinding.FgClassifyrank2Binding;
import com.zalratec.vmnovel.databinding.HeaderDetail2Binding;
import com.zalratec.vmnovel.databinding.ItBookrackList4Binding;
import com.zalratec.vmnovel.databinding.ItRankTitleBinding;
import com.zalratec.vmnovel.databinding.VwNoBookBinding;
import com.zalratec.vmnovel.databinding.AtLogin4Binding;
import com.zalratec.vmnovel.databinding.DetailMainContainerBinding;
import com.zalratec.vmnovel.databinding.FgClassifyrank5Binding;
import com.zalratec.vmnovel.databinding.HeaderDetail3Binding;
import com.zalratec.vmnovel.databinding.ItBookrackList6Binding;
import com.zalratec.vmnovel.databinding.ItRankfg3Binding;
import com.zalratec.vmnovel.databinding.VwNoNetBinding;
import com.zalratec.vmnovel.databinding.AtLogin5Binding;
import com.zalratec.vmnovel.databinding.FgBookRack2Binding;
import com.zalratec.vmnovel.databinding.FgMine2Binding;
import com.zalratec.vmnovel.databinding.HeaderDetail4Binding;
import com.zalratec.vmnovel.databinding.ItBookrackListAdBinding;
import com.zalratec.vmnovel.databinding.ItReadmoreBinding;
import com.zalratec.vmnovel.databinding.AtLoginBinding;
import com.zalratec.vmnovel.databinding.FgBookRack3Binding;
import com.zalratec.vmnovel.databinding.FgMine3Binding;
import com.zalratec.vmnovel.databinding.HeaderDetail5Binding;
import com.zalratec.vmnovel.databinding.ItBookrackListBinding;
import com.zalratec.vmnovel.databinding.ItScListAdBinding;
import com.zalratec.vmnovel.databinding.AtReadSettingsBinding;
import com.zalratec.vmnovel.databinding.FgBookRack4Binding;
import com.zalratec.vmnovel.databinding.FgMine4Binding;
import com.zalratec.vmnovel.databinding.HeaderDetailBinding;
import com.zalratec.vmnovel.databinding.ItCatalogBinding;
import com.zalratec.vmnovel.databinding.ItTtSjListAdBinding;
import com.zalratec.vmnovel.databinding.AtSettingBinding;
import com.zalratec.vmnovel.databinding.FgBookRack5Binding;
import com.zalratec.vmnovel.databinding.FgMine5Binding;
import com.zalratec.vmnovel.databinding.ItAuthorTitleBinding;
import com.zalratec.vmnovel.databinding.ItClassifyBinding;
import com.zalratec.vmnovel.databinding.ItVipatPayWayBinding;
import com.zalratec.vmnovel.databinding.AtUserPrefs2Binding;
import com.zalratec.vmnovel.databinding.FgBookRack6Binding;
import com.zalratec.vmnovel.databinding.FgMineBinding;
import com.zalratec.vmnovel.databinding.ItBookInfoBinding;
import com.zalratec.vmnovel.databinding.ItCommentBinding;
import com.zalratec.vmnovel.databinding.ItVipatProduct2Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables, which are filled during class initialization and then only read, so
 * every instance returns the same answers and no instance carries state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes. The declarations are not in numeric order, but the values cover 1 to 86
   * with no gaps and no repeats. getDataBinder's block arithmetic sends codes 1 to 50 to
   * createBindingFirstGroup and 51 to 86 to createBindingSecondGroup, so a new code must get a
   * case in the helper whose range contains it. These constants are case labels, so two of them
   * with the same value in one switch would stop compilation.
   */
  private static final int LAYOUT_FG_RANK_5 = 44;

  private static final int LAYOUT_IT_VIPAT_PRODUCT2 = 79;

  private static final int LAYOUT_FG_CLASSIFY = 28;

  private static final int LAYOUT_IT_VIPAT_PRODUCT3 = 80;

  private static final int LAYOUT_FG_CLASSIFY_2 = 29;

  private static final int LAYOUT_IT_VIPAT_PRODUCT4 = 81;

  private static final int LAYOUT_FG_CLASSIFY_3 = 30;

  private static final int LAYOUT_VM_DIVIDER_LINE5 = 82;

  private static final int LAYOUT_FG_CLASSIFY_4 = 31;

  private static final int LAYOUT_VW_DETAIL_FOOTER = 83;

  private static final int LAYOUT_FG_CLASSIFY_5_CHILD = 32;

  private static final int LAYOUT_VW_FOOTER_BOTTOMLINE = 84;

  private static final int LAYOUT_FG_CLASSIFYRANK_2 = 33;

  private static final int LAYOUT_VW_NO_BOOK = 85;

  private static final int LAYOUT_FG_CLASSIFYRANK_5 = 34;

  private static final int LAYOUT_VW_NO_NET = 86;

  private static final int LAYOUT_FG_MINE = 35;

  private static final int LAYOUT_FG_MINE_2 = 36;

  private static final int LAYOUT_FG_MINE_3 = 37;

  private static final int LAYOUT_FG_MINE_4 = 38;

  private static final int LAYOUT_FG_MINE_5 = 39;

  private static final int LAYOUT_FG_RANK = 40;

  private static final int LAYOUT_FG_RANK_2 = 41;

  private static final int LAYOUT_FG_RANK_3 = 42;

  private static final int LAYOUT_FG_RANK_4 = 43;

  private static final int LAYOUT_FG_RECYCLERVIEW_REFRESH = 45;

  private static final int LAYOUT_HEADER_DETAIL = 46;

  private static final int LAYOUT_HEADER_DETAIL_2 = 47;

  private static final int LAYOUT_HEADER_DETAIL_3 = 48;

  private static final int LAYOUT_HEADER_DETAIL_4 = 49;

  private static final int LAYOUT_HEADER_DETAIL_5 = 50;

  private static final int LAYOUT_IT_AUTHOR_TITLE = 51;

  private static final int LAYOUT_IT_BOOK_INFO = 52;

  private static final int LAYOUT_IT_BOOK_MODE_2 = 53;

  private static final int LAYOUT_IT_BOOK_RACK3_HEADER = 54;

  private static final int LAYOUT_IT_BOOKRACK_GRID = 55;

  private static final int LAYOUT_IT_BOOKRACK_GRID_2 = 56;

  private static final int LAYOUT_IT_BOOKRACK_GRID_AD = 57;

  private static final int LAYOUT_IT_BOOKRACK_GRID_AD2 = 58;

  private static final int LAYOUT_IT_BOOKRACK_LIST = 59;

  /**
   * Codes follow the sorted order of the layout names, not the digits in them. That is why
   * it_bookrack_list6 (60) comes before it_bookrack_list_4 (61): the character 6 sorts before the
   * underscore.
   */
  private static final int LAYOUT_IT_BOOKRACK_LIST6 = 60;

  private static final int LAYOUT_IT_BOOKRACK_LIST_4 = 61;

  private static final int LAYOUT_IT_BOOKRACK_LIST_AD = 62;

  private static final int LAYOUT_IT_CATALOG = 63;

  private static final int LAYOUT_IT_CLASSIFY = 64;

  private static final int LAYOUT_IT_COMMENT = 65;

  private static final int LAYOUT_IT_DETAIL_COMMENT = 66;

  private static final int LAYOUT_IT_DETAIL_LIKE = 67;

  private static final int LAYOUT_IT_DETAIL_LIKE_2 = 68;

  private static final int LAYOUT_IT_DETAIL_LIKE_3 = 69;

  private static final int LAYOUT_IT_GDT_AD_CONTAINER = 70;

  private static final int LAYOUT_IT_RANK = 71;

  private static final int LAYOUT_IT_RANK_TITLE = 72;

  private static final int LAYOUT_IT_RANKFG_3 = 73;

  private static final int LAYOUT_IT_READMORE = 74;

  private static final int LAYOUT_IT_SC_LIST_AD = 75;

  private static final int LAYOUT_IT_TT_SJ_LIST_AD = 76;

  private static final int LAYOUT_IT_VIPAT_PAY_WAY = 77;

  private static final int LAYOUT_IT_VIPAT_PRODUCT = 78;

  /**
   * Numbering starts at 1, not 0. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not own, so a layout coded 0 would never
   * be bound.
   */
  private static final int LAYOUT_AT_CLASSIFY_RANK = 1;

  private static final int LAYOUT_AT_DETAIL = 2;

  private static final int LAYOUT_AT_FEEDBACKLIST = 3;

  private static final int LAYOUT_AT_HISTORY = 4;

  private static final int LAYOUT_AT_HOME = 5;

  private static final int LAYOUT_AT_LAUNCH = 6;

  private static final int LAYOUT_AT_LISTEN_BOOK = 7;

  private static final int LAYOUT_AT_LOGIN = 8;

  private static final int LAYOUT_AT_LOGIN_4 = 9;

  private static final int LAYOUT_AT_LOGIN_5 = 10;

  private static final int LAYOUT_AT_READ_SETTINGS = 11;

  private static final int LAYOUT_AT_SETTING = 12;

  private static final int LAYOUT_AT_USER_PREFS = 13;

  private static final int LAYOUT_AT_USER_PREFS_2 = 14;

  private static final int LAYOUT_AT_USER_PREFS_3 = 15;

  private static final int LAYOUT_AT_VIP = 16;

  private static final int LAYOUT_AT_VIP2 = 17;

  private static final int LAYOUT_AT_VIP3 = 18;

  private static final int LAYOUT_AT_VIP4 = 19;

  private static final int LAYOUT_DETAIL_DRAWER_CONTAINER = 20;

  private static final int LAYOUT_DETAIL_MAIN_CONTAINER = 21;

  private static final int LAYOUT_FG_BOOK_RACK = 22;

  private static final int LAYOUT_FG_BOOK_RACK_2 = 23;

  private static final int LAYOUT_FG_BOOK_RACK_3 = 24;

  private static final int LAYOUT_FG_BOOK_RACK_4 = 25;

  private static final int LAYOUT_FG_BOOK_RACK_5 = 26;

  private static final int LAYOUT_FG_BOOK_RACK_6 = 27;

  /**
   * Maps each R.layout resource id to its local code and is sized for the 86 puts below. A
   * resource id that was never put reads back as 0, and getDataBinder relies on that as its signal
   * for an unknown layout.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(86);

  static {
    // Every layout put here also needs a case in one of the two helpers and an entry in
    // LayoutIdMap. A layout put here without a case falls to that helper's final return null. A
    // layout left out of this table never reaches the helpers, so getDataBinder returns null for
    // it.
    LAYOUT_CODES.put(R.layout.at_classify_rank, LAYOUT_AT_CLASSIFY_RANK);
    LAYOUT_CODES.put(R.layout.at_detail, LAYOUT_AT_DETAIL);
    LAYOUT_CODES.put(R.layout.at_feedbacklist, LAYOUT_AT_FEEDBACKLIST);
    LAYOUT_CODES.put(R.layout.at_history, LAYOUT_AT_HISTORY);
    LAYOUT_CODES.put(R.layout.at_home, LAYOUT_AT_HOME);
    LAYOUT_CODES.put(R.layout.at_launch, LAYOUT_AT_LAUNCH);
    LAYOUT_CODES.put(R.layout.at_listen_book, LAYOUT_AT_LISTEN_BOOK);
    LAYOUT_CODES.put(R.layout.at_login, LAYOUT_AT_LOGIN);
    LAYOUT_CODES.put(R.layout.at_login_4, LAYOUT_AT_LOGIN_4);
    LAYOUT_CODES.put(R.layout.at_login_5, LAYOUT_AT_LOGIN_5);
    LAYOUT_CODES.put(R.layout.at_read_settings, LAYOUT_AT_READ_SETTINGS);
    LAYOUT_CODES.put(R.layout.at_setting, LAYOUT_AT_SETTING);
    LAYOUT_CODES.put(R.layout.at_user_prefs, LAYOUT_AT_USER_PREFS);
    LAYOUT_CODES.put(R.layout.at_user_prefs_2, LAYOUT_AT_USER_PREFS_2);
    LAYOUT_CODES.put(R.layout.at_user_prefs_3, LAYOUT_AT_USER_PREFS_3);
    LAYOUT_CODES.put(R.layout.at_vip, LAYOUT_AT_VIP);
    LAYOUT_CODES.put(R.layout.at_vip2, LAYOUT_AT_VIP2);
    LAYOUT_CODES.put(R.layout.at_vip3, LAYOUT_AT_VIP3);
    LAYOUT_CODES.put(R.layout.at_vip4, LAYOUT_AT_VIP4);
    LAYOUT_CODES.put(R.layout.detail_drawer_container, LAYOUT_DETAIL_DRAWER_CONTAINER);
    LAYOUT_CODES.put(R.layout.detail_main_container, LAYOUT_DETAIL_MAIN_CONTAINER);
    LAYOUT_CODES.put(R.layout.fg_book_rack, LAYOUT_FG_BOOK_RACK);
    LAYOUT_CODES.put(R.layout.fg_book_rack_2, LAYOUT_FG_BOOK_RACK_2);
    LAYOUT_CODES.put(R.layout.fg_book_rack_3, LAYOUT_FG_BOOK_RACK_3);
    LAYOUT_CODES.put(R.layout.fg_book_rack_4, LAYOUT_FG_BOOK_RACK_4);
    LAYOUT_CODES.put(R.layout.fg_book_rack_5, LAYOUT_FG_BOOK_RACK_5);
    LAYOUT_CODES.put(R.layout.fg_book_rack_6, LAYOUT_FG_BOOK_RACK_6);
    LAYOUT_CODES.put(R.layout.fg_classify, LAYOUT_FG_CLASSIFY);
    LAYOUT_CODES.put(R.layout.fg_classify_2, LAYOUT_FG_CLASSIFY_2);
    LAYOUT_CODES.put(R.layout.fg_classify_3, LAYOUT_FG_CLASSIFY_3);
    LAYOUT_CODES.put(R.layout.fg_classify_4, LAYOUT_FG_CLASSIFY_4);
    LAYOUT_CODES.put(R.layout.fg_classify_5_child, LAYOUT_FG_CLASSIFY_5_CHILD);
    LAYOUT_CODES.put(R.layout.fg_classifyrank_2, LAYOUT_FG_CLASSIFYRANK_2);
    LAYOUT_CODES.put(R.layout.fg_classifyrank_5, LAYOUT_FG_CLASSIFYRANK_5);
    LAYOUT_CODES.put(R.layout.fg_mine, LAYOUT_FG_MINE);
    LAYOUT_CODES.put(R.layout.fg_mine_2, LAYOUT_FG_MINE_2);
    LAYOUT_CODES.put(R.layout.fg_mine_3, LAYOUT_FG_MINE_3);
    LAYOUT_CODES.put(R.layout.fg_mine_4, LAYOUT_FG_MINE_4);
    LAYOUT_CODES.put(R.layout.fg_mine_5, LAYOUT_FG_MINE_5);
    LAYOUT_CODES.put(R.layout.fg_rank, LAYOUT_FG_RANK);
    LAYOUT_CODES.put(R.layout.fg_rank_2, LAYOUT_FG_RANK_2);
    LAYOUT_CODES.put(R.layout.fg_rank_3, LAYOUT_FG_RANK_3);
    LAYOUT_CODES.put(R.layout.fg_rank_4, LAYOUT_FG_RANK_4);
    LAYOUT_CODES.put(R.layout.fg_rank_5, LAYOUT_FG_RANK_5);
    LAYOUT_CODES.put(R.layout.fg_recyclerview_refresh, LAYOUT_FG_RECYCLERVIEW_REFRESH);
    LAYOUT_CODES.put(R.layout.header_detail, LAYOUT_HEADER_DETAIL);
    LAYOUT_CODES.put(R.layout.header_detail_2, LAYOUT_HEADER_DETAIL_2);
    LAYOUT_CODES.put(R.layout.header_detail_3, LAYOUT_HEADER_DETAIL_3);
    LAYOUT_CODES.put(R.layout.header_detail_4, LAYOUT_HEADER_DETAIL_4);
    LAYOUT_CODES.put(R.layout.header_detail_5, LAYOUT_HEADER_DETAIL_5);
    LAYOUT_CODES.put(R.layout.it_author_title, LAYOUT_IT_AUTHOR_TITLE);
    LAYOUT_CODES.put(R.layout.it_book_info, LAYOUT_IT_BOOK_INFO);
    LAYOUT_CODES.put(R.layout.it_book_mode_2, LAYOUT_IT_BOOK_MODE_2);
    LAYOUT_CODES.put(R.layout.it_book_rack3_header, LAYOUT_IT_BOOK_RACK3_HEADER);
    LAYOUT_CODES.put(R.layout.it_bookrack_grid, LAYOUT_IT_BOOKRACK_GRID);
    LAYOUT_CODES.put(R.layout.it_bookrack_grid_2, LAYOUT_IT_BOOKRACK_GRID_2);
    LAYOUT_CODES.put(R.layout.it_bookrack_grid_ad, LAYOUT_IT_BOOKRACK_GRID_AD);
    LAYOUT_CODES.put(R.layout.it_bookrack_grid_ad2, LAYOUT_IT_BOOKRACK_GRID_AD2);
    LAYOUT_CODES.put(R.layout.it_bookrack_list, LAYOUT_IT_BOOKRACK_LIST);
    LAYOUT_CODES.put(R.layout.it_bookrack_list6, LAYOUT_IT_BOOKRACK_LIST6);
    LAYOUT_CODES.put(R.layout.it_bookrack_list_4, LAYOUT_IT_BOOKRACK_LIST_4);
    LAYOUT_CODES.put(R.layout.it_bookrack_list_ad, LAYOUT_IT_BOOKRACK_LIST_AD);
    LAYOUT_CODES.put(R.layout.it_catalog, LAYOUT_IT_CATALOG);
    LAYOUT_CODES.put(R.layout.it_classify, LAYOUT_IT_CLASSIFY);
    LAYOUT_CODES.put(R.layout.it_comment, LAYOUT_IT_COMMENT);
    LAYOUT_CODES.put(R.layout.it_detail_comment, LAYOUT_IT_DETAIL_COMMENT);
    LAYOUT_CODES.put(R.layout.it_detail_like, LAYOUT_IT_DETAIL_LIKE);
    LAYOUT_CODES.put(R.layout.it_detail_like_2, LAYOUT_IT_DETAIL_LIKE_2);
    LAYOUT_CODES.put(R.layout.it_detail_like_3, LAYOUT_IT_DETAIL_LIKE_3);
    LAYOUT_CODES.put(R.layout.it_gdt_ad_container, LAYOUT_IT_GDT_AD_CONTAINER);
    LAYOUT_CODES.put(R.layout.it_rank, LAYOUT_IT_RANK);
    LAYOUT_CODES.put(R.layout.it_rank_title, LAYOUT_IT_RANK_TITLE);
    LAYOUT_CODES.put(R.layout.it_rankfg_3, LAYOUT_IT_RANKFG_3);
    LAYOUT_CODES.put(R.layout.it_readmore, LAYOUT_IT_READMORE);
    LAYOUT_CODES.put(R.layout.it_sc_list_ad, LAYOUT_IT_SC_LIST_AD);
    LAYOUT_CODES.put(R.layout.it_tt_sj_list_ad, LAYOUT_IT_TT_SJ_LIST_AD);
    LAYOUT_CODES.put(R.layout.it_vipat_pay_way, LAYOUT_IT_VIPAT_PAY_WAY);
    LAYOUT_CODES.put(R.layout.it_vipat_product, LAYOUT_IT_VIPAT_PRODUCT);
    LAYOUT_CODES.put(R.layout.it_vipat_product2, LAYOUT_IT_VIPAT_PRODUCT2);
    LAYOUT_CODES.put(R.layout.it_vipat_product3, LAYOUT_IT_VIPAT_PRODUCT3);
    LAYOUT_CODES.put(R.layout.it_vipat_product4, LAYOUT_IT_VIPAT_PRODUCT4);
    LAYOUT_CODES.put(R.layout.vm_divider_line5, LAYOUT_VM_DIVIDER_LINE5);
    LAYOUT_CODES.put(R.layout.vw_detail_footer, LAYOUT_VW_DETAIL_FOOTER);
    LAYOUT_CODES.put(R.layout.vw_footer_bottomline, LAYOUT_VW_FOOTER_BOTTOMLINE);
    LAYOUT_CODES.put(R.layout.vw_no_book, LAYOUT_VW_NO_BOOK);
    // vw_no_net takes code 86, the highest in use. (86 - 1) / 50 = 1, so it is dispatched as block
    // 1. A code of 101 or more would give block 2, which matches no case in getDataBinder, so the
    // method would fall through to return null.
    LAYOUT_CODES.put(R.layout.vw_no_net, LAYOUT_VW_NO_NET);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is turned into a local
   * code. For a code of 0 the method returns null without reading the view. For a known layout it
   * reads the root view's tag and passes the tag to the block helper, which compares it against
   * the exact expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id not put in the static block above, so a layout that
    // belongs elsewhere never reaches the tag checks.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // Codes start at 1, so any positive value marks one of the 86 layouts in this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, because both helpers need it for their comparison.
      // An absent tag is reported here as a RuntimeException, separately from the
      // IllegalArgumentException the helpers throw for a tag with the wrong value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper method handles a block of 50 layouts
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: fg_mine_3 has code 37, and (37 - 1) / 50 = 0, so case 0 runs. it_catalog
      // has code 63, and (63 - 1) / 50 = 1, so case 1 runs. Subtracting 1 first keeps code 50 in
      // block 0 and moves code 51 into block 1.
      switch(methodIndex) {
        case 0: {
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers codes 51 to 100, of which only 51 to 86 are defined as constants.
        case 1: {
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unknown to LAYOUT_CODES or when the block index has no case. A
    // helper's result, including null, is returned directly by the cases above and never gets
    // here.
    return null;
  }

  /**
   * Translates a root view tag such as "layout/at_home_0" back to its layout resource id. It
   * returns 0 for a null tag or for a tag that is not a key in LayoutIdMap. By Java class
   * initialization rules, the first lookup loads LayoutIdMap and fills its table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, before LayoutIdMap is touched, so that lookup does not load the
    // holder class.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_ID_BY_TAG.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout whose root is an array of views. A null or empty array gives null. For a
   * layout this mapper knows, only the first view's tag is checked, and an absent tag throws a
   * RuntimeException. Every path that does not throw ends in return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same code lookup as the single-view overload, and a code of 0 skips the tag check
    // entirely.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] exists here because the length check above already returned for an empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Constructs the binding for codes 1 to 50. Each case accepts only the exact tag string for its
   * layout. String.equals returns false for a tag that is not a String, so a tag of the wrong type
   * fails the same way as a wrong name: an IllegalArgumentException that names the layout and
   * prints the received tag. Every code from 1 to 50 has a case here.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_AT_CLASSIFY_RANK: {
        // The literal is on the left of equals, so the comparison works for any tag object.
        // getDataBinder has already rejected a null tag before this helper is called.
        if("layout/at_classify_rank_0".equals(tag)) {
          return new com.zalratec.vmnovel.databinding.AtClassifyRankBinding(component, view);
        }
        // A known layout with the wrong tag is treated as an error and throws. This differs from
        // an unknown layout id, which getDataBinder answers with null.
        throw new IllegalArgumentException("The tag for at_classify_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_DETAIL: {
        if("layout/at_detail_0".equals(tag)) {
          return new com.zalratec.vmnovel.databinding.AtDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_FEEDBACKLIST: {
        if("layout/at_feedbacklist_0".equals(tag)) {
          return new AtFeedbacklistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_feedbacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_HISTORY: {
        if("layout/at_history_0".equals(tag)) {
          return new AtHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_history is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_HOME: {
        if("layout/at_home_0".equals(tag)) {
          return new AtHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_home is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_LAUNCH: {
        if("layout/at_launch_0".equals(tag)) {
          return new AtLaunchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_LISTEN_BOOK: {
        if("layout/at_listen_book_0".equals(tag)) {
          return new AtListenBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_listen_book is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_LOGIN: {
        if("layout/at_login_0".equals(tag)) {
          return new AtLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_login is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_LOGIN_4: {
        if("layout/at_login_4_0".equals(tag)) {
          return new AtLogin4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_login_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_LOGIN_5: {
        if("layout/at_login_5_0".equals(tag)) {
          return new AtLogin5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_login_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_READ_SETTINGS: {
        if("layout/at_read_settings_0".equals(tag)) {
          return new AtReadSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_read_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_SETTING: {
        if("layout/at_setting_0".equals(tag)) {
          return new AtSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_USER_PREFS: {
        if("layout/at_user_prefs_0".equals(tag)) {
          return new AtUserPrefsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_user_prefs is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_USER_PREFS_2: {
        if("layout/at_user_prefs_2_0".equals(tag)) {
          return new AtUserPrefs2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_user_prefs_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_USER_PREFS_3: {
        if("layout/at_user_prefs_3_0".equals(tag)) {
          return new AtUserPrefs3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_user_prefs_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_VIP: {
        if("layout/at_vip_0".equals(tag)) {
          return new AtVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_VIP2: {
        if("layout/at_vip2_0".equals(tag)) {
          return new AtVip2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_vip2 is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_VIP3: {
        if("layout/at_vip3_0".equals(tag)) {
          return new AtVip3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_vip3 is invalid. Received: " + tag);
      }
      case  LAYOUT_AT_VIP4: {
        if("layout/at_vip4_0".equals(tag)) {
          return new AtVip4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for at_vip4 is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAIL_DRAWER_CONTAINER: {
        if("layout/detail_drawer_container_0".equals(tag)) {
          return new DetailDrawerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_drawer_container is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAIL_MAIN_CONTAINER: {
        if("layout/detail_main_container_0".equals(tag)) {
          return new DetailMainContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_main_container is invalid. Received: " + tag);
      }
      // fg_book_rack has six numbered variants with codes 22 to 27, each with its own tag literal
      // and binding class. The tags differ only in the number before the final _0, so an edited
      // copy of a case must change both the literal and the class it constructs.
      case  LAYOUT_FG_BOOK_RACK: {
        if("layout/fg_book_rack_0".equals(tag)) {
          return new FgBookRackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_book_rack is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_BOOK_RACK_2: {
        if("layout/fg_book_rack_2_0".equals(tag)) {
          return new FgBookRack2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_book_rack_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_BOOK_RACK_3: {
        if("layout/fg_book_rack_3_0".equals(tag)) {
          return new FgBookRack3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_book_rack_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_BOOK_RACK_4: {
        if("layout/fg_book_rack_4_0".equals(tag)) {
          return new FgBookRack4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_book_rack_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_BOOK_RACK_5: {
        if("layout/fg_book_rack_5_0".equals(tag)) {
          return new FgBookRack5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_book_rack_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_BOOK_RACK_6: {
        if("layout/fg_book_rack_6_0".equals(tag)) {
          return new FgBookRack6Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_book_rack_6 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_CLASSIFY: {
        if("layout/fg_classify_0".equals(tag)) {
          return new FgClassifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_CLASSIFY_2: {
        if("layout/fg_classify_2_0".equals(tag)) {
          return new FgClassify2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_classify_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_CLASSIFY_3: {
        if("layout/fg_classify_3_0".equals(tag)) {
          return new FgClassify3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_classify_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_CLASSIFY_4: {
        if("layout/fg_classify_4_0".equals(tag)) {
          return new FgClassify4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_classify_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_CLASSIFY_5_CHILD: {
        if("layout/fg_classify_5_child_0".equals(tag)) {
          return new FgClassify5ChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_classify_5_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_CLASSIFYRANK_2: {
        if("layout/fg_classifyrank_2_0".equals(tag)) {
          return new FgClassifyrank2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_classifyrank_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_CLASSIFYRANK_5: {
        if("layout/fg_classifyrank_5_0".equals(tag)) {
          return new FgClassifyrank5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_classifyrank_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_MINE: {
        if("layout/fg_mine_0".equals(tag)) {
          return new FgMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_MINE_2: {
        if("layout/fg_mine_2_0".equals(tag)) {
          return new FgMine2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_mine_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_MINE_3: {
        if("layout/fg_mine_3_0".equals(tag)) {
          return new FgMine3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_mine_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_MINE_4: {
        if("layout/fg_mine_4_0".equals(tag)) {
          return new FgMine4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_mine_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_MINE_5: {
        if("layout/fg_mine_5_0".equals(tag)) {
          return new FgMine5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_mine_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_RANK: {
        if("layout/fg_rank_0".equals(tag)) {
          return new FgRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_RANK_2: {
        if("layout/fg_rank_2_0".equals(tag)) {
          return new FgRank2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_rank_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_RANK_3: {
        if("layout/fg_rank_3_0".equals(tag)) {
          return new FgRank3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_rank_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_RANK_4: {
        if("layout/fg_rank_4_0".equals(tag)) {
          return new FgRank4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_rank_4 is invalid. Received: " + tag);
      }
      // fg_rank_5 is code 44 even though its constant is declared first in the class. Only the
      // value decides which helper and which case handle it.
      case  LAYOUT_FG_RANK_5: {
        if("layout/fg_rank_5_0".equals(tag)) {
          return new FgRank5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_rank_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FG_RECYCLERVIEW_REFRESH: {
        if("layout/fg_recyclerview_refresh_0".equals(tag)) {
          return new FgRecyclerviewRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_recyclerview_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADER_DETAIL: {
        if("layout/header_detail_0".equals(tag)) {
          return new HeaderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADER_DETAIL_2: {
        if("layout/header_detail_2_0".equals(tag)) {
          return new HeaderDetail2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_detail_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADER_DETAIL_3: {
        if("layout/header_detail_3_0".equals(tag)) {
          return new HeaderDetail3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_detail_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADER_DETAIL_4: {
        if("layout/header_detail_4_0".equals(tag)) {
          return new HeaderDetail4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_detail_4 is invalid. Received: " + tag);
      }
      // Code 50 is the highest code this helper receives, because 51 already divides into block 1.
      case  LAYOUT_HEADER_DETAIL_5: {
        if("layout/header_detail_5_0".equals(tag)) {
          return new HeaderDetail5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_detail_5 is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case. Every code from 1 to 50 has a case above, so
    // getDataBinder never sends such a code here.
    return null;
  }

  /**
   * Uses the same tag check and construction pattern as createBindingFirstGroup, for codes 51 to
   * 86. getDataBinder routes any code from 51 to 100 here, and a code from 87 to 100 would match
   * no case and return null.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // it_author_title is code 51, the first code for which (code - 1) / 50 equals 1. Every
      // layout from here to the end of this switch has a code above 50.
      case  LAYOUT_IT_AUTHOR_TITLE: {
        if("layout/it_author_title_0".equals(tag)) {
          return new ItAuthorTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_author_title is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOK_INFO: {
        if("layout/it_book_info_0".equals(tag)) {
          return new ItBookInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_book_info is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOK_MODE_2: {
        if("layout/it_book_mode_2_0".equals(tag)) {
          return new ItBookMode2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_book_mode_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOK_RACK3_HEADER: {
        if("layout/it_book_rack3_header_0".equals(tag)) {
          return new ItBookRack3HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_book_rack3_header is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOKRACK_GRID: {
        if("layout/it_bookrack_grid_0".equals(tag)) {
          return new ItBookrackGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_bookrack_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOKRACK_GRID_2: {
        if("layout/it_bookrack_grid_2_0".equals(tag)) {
          return new ItBookrackGrid2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_bookrack_grid_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOKRACK_GRID_AD: {
        if("layout/it_bookrack_grid_ad_0".equals(tag)) {
          return new ItBookrackGridAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_bookrack_grid_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOKRACK_GRID_AD2: {
        if("layout/it_bookrack_grid_ad2_0".equals(tag)) {
          return new ItBookrackGridAd2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_bookrack_grid_ad2 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOKRACK_LIST: {
        if("layout/it_bookrack_list_0".equals(tag)) {
          return new ItBookrackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_bookrack_list is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOKRACK_LIST6: {
        if("layout/it_bookrack_list6_0".equals(tag)) {
          return new ItBookrackList6Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_bookrack_list6 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOKRACK_LIST_4: {
        if("layout/it_bookrack_list_4_0".equals(tag)) {
          return new ItBookrackList4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_bookrack_list_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_BOOKRACK_LIST_AD: {
        if("layout/it_bookrack_list_ad_0".equals(tag)) {
          return new ItBookrackListAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_bookrack_list_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_CATALOG: {
        if("layout/it_catalog_0".equals(tag)) {
          return new ItCatalogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_CLASSIFY: {
        if("layout/it_classify_0".equals(tag)) {
          return new ItClassifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_COMMENT: {
        if("layout/it_comment_0".equals(tag)) {
          return new ItCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_DETAIL_COMMENT: {
        if("layout/it_detail_comment_0".equals(tag)) {
          return new ItDetailCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_DETAIL_LIKE: {
        if("layout/it_detail_like_0".equals(tag)) {
          return new ItDetailLikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_detail_like is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_DETAIL_LIKE_2: {
        if("layout/it_detail_like_2_0".equals(tag)) {
          return new ItDetailLike2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_detail_like_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_DETAIL_LIKE_3: {
        if("layout/it_detail_like_3_0".equals(tag)) {
          return new ItDetailLike3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_detail_like_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_GDT_AD_CONTAINER: {
        if("layout/it_gdt_ad_container_0".equals(tag)) {
          return new ItGdtAdContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_gdt_ad_container is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_RANK: {
        if("layout/it_rank_0".equals(tag)) {
          return new ItRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_RANK_TITLE: {
        if("layout/it_rank_title_0".equals(tag)) {
          return new ItRankTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_rank_title is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_RANKFG_3: {
        if("layout/it_rankfg_3_0".equals(tag)) {
          return new ItRankfg3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_rankfg_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_READMORE: {
        if("layout/it_readmore_0".equals(tag)) {
          return new ItReadmoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_readmore is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_SC_LIST_AD: {
        if("layout/it_sc_list_ad_0".equals(tag)) {
          return new ItScListAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_sc_list_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_TT_SJ_LIST_AD: {
        if("layout/it_tt_sj_list_ad_0".equals(tag)) {
          return new ItTtSjListAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_tt_sj_list_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_VIPAT_PAY_WAY: {
        if("layout/it_vipat_pay_way_0".equals(tag)) {
          return new ItVipatPayWayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_vipat_pay_way is invalid. Received: " + tag);
      }
      // it_vipat_product and its numbered variants take codes 78 to 81. The bare name sorts first
      // and is coded 78, while the suffixed names follow in digit order.
      case  LAYOUT_IT_VIPAT_PRODUCT: {
        if("layout/it_vipat_product_0".equals(tag)) {
          return new ItVipatProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_vipat_product is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_VIPAT_PRODUCT2: {
        if("layout/it_vipat_product2_0".equals(tag)) {
          return new ItVipatProduct2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_vipat_product2 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_VIPAT_PRODUCT3: {
        if("layout/it_vipat_product3_0".equals(tag)) {
          return new ItVipatProduct3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_vipat_product3 is invalid. Received: " + tag);
      }
      case  LAYOUT_IT_VIPAT_PRODUCT4: {
        if("layout/it_vipat_product4_0".equals(tag)) {
          return new ItVipatProduct4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for it_vipat_product4 is invalid. Received: " + tag);
      }
      case  LAYOUT_VM_DIVIDER_LINE5: {
        if("layout/vm_divider_line5_0".equals(tag)) {
          return new VmDividerLine5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for vm_divider_line5 is invalid. Received: " + tag);
      }
      case  LAYOUT_VW_DETAIL_FOOTER: {
        if("layout/vw_detail_footer_0".equals(tag)) {
          return new VwDetailFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vw_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VW_FOOTER_BOTTOMLINE: {
        if("layout/vw_footer_bottomline_0".equals(tag)) {
          return new VwFooterBottomlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vw_footer_bottomline is invalid. Received: " + tag);
      }
      case  LAYOUT_VW_NO_BOOK: {
        if("layout/vw_no_book_0".equals(tag)) {
          return new VwNoBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vw_no_book is invalid. Received: " + tag);
      }
      case  LAYOUT_VW_NO_NET: {
        if("layout/vw_no_net_0".equals(tag)) {
          return new VwNoNetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vw_no_net is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case in this switch, such as one from 87 to 100 that the
    // block arithmetic routes here.
    return null;
  }

  /**
   * Returns the mappers of the libraries this module depends on: one from the data binding base
   * adapters package and one from me.goldze.mvvmhabit. Each call returns a new list holding new
   * instances. The data binding runtime combines these mappers with this one, so layouts declared
   * in those libraries are resolved by their own tables rather than by LAYOUT_CODES.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding variable name for a BR id, or null for any id that is not in BrIdNameMap.
   * The first call loads that holder class, which fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0, 1 and 2 have entries: id 2, for example, yields "viewModel", and id 3 yields
    // null.
    String tmpVal = BrIdNameMap.BR_NAME_BY_ID.get(localId);
    return tmpVal == null ? null : tmpVal;
  }

  /**
   * Holder for the table from BR id to variable name. Because the table lives in a nested class,
   * it is filled the first time convertBrIdToString reads it, not when DataBinderMapperImpl itself
   * is loaded.
   */
  private static class BrIdNameMap {
    final static SparseArray<String> BR_NAME_BY_ID = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", and ids 1 and 2 map to the binding variable names "adapter" and
      // "viewModel". A variable added to the layouts needs its own id and name entry here for
      // convertBrIdToString to report it.
      BR_NAME_BY_ID.put(0, "_all");
      BR_NAME_BY_ID.put(1, "adapter");
      BR_NAME_BY_ID.put(2, "viewModel");
    }
  }

  /**
   * Holder for the reverse table from tag string to layout resource id. Like BrIdNameMap, it is
   * filled on first use, here by getLayoutId, through Java's lazy initialization of nested
   * classes.
   */
  private static class LayoutIdMap {
    /**
     * Sized for 86 entries, one for each local layout code.
     */
    final static HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(86);

    static {
      // Each key must be the same literal that the helper case checks for that layout. If the two
      // drift apart, getLayoutId maps a tag that the helper would reject, or fails to map one that
      // the helper accepts.
      LAYOUT_ID_BY_TAG.put("layout/at_classify_rank_0", com.zalratec.vmnovel.R.layout.at_classify_rank);
      LAYOUT_ID_BY_TAG.put("layout/at_detail_0", com.zalratec.vmnovel.R.layout.at_detail);
      LAYOUT_ID_BY_TAG.put("layout/at_feedbacklist_0", com.zalratec.vmnovel.R.layout.at_feedbacklist);
      LAYOUT_ID_BY_TAG.put("layout/at_history_0", com.zalratec.vmnovel.R.layout.at_history);
      LAYOUT_ID_BY_TAG.put("layout/at_home_0", com.zalratec.vmnovel.R.layout.at_home);
      LAYOUT_ID_BY_TAG.put("layout/at_launch_0", com.zalratec.vmnovel.R.layout.at_launch);
      LAYOUT_ID_BY_TAG.put("layout/at_listen_book_0", com.zalratec.vmnovel.R.layout.at_listen_book);
      LAYOUT_ID_BY_TAG.put("layout/at_login_0", com.zalratec.vmnovel.R.layout.at_login);
      LAYOUT_ID_BY_TAG.put("layout/at_login_4_0", com.zalratec.vmnovel.R.layout.at_login_4);
      LAYOUT_ID_BY_TAG.put("layout/at_login_5_0", com.zalratec.vmnovel.R.layout.at_login_5);
      LAYOUT_ID_BY_TAG.put("layout/at_read_settings_0", com.zalratec.vmnovel.R.layout.at_read_settings);
      LAYOUT_ID_BY_TAG.put("layout/at_setting_0", com.zalratec.vmnovel.R.layout.at_setting);
      LAYOUT_ID_BY_TAG.put("layout/at_user_prefs_0", com.zalratec.vmnovel.R.layout.at_user_prefs);
      LAYOUT_ID_BY_TAG.put("layout/at_user_prefs_2_0", com.zalratec.vmnovel.R.layout.at_user_prefs_2);
      LAYOUT_ID_BY_TAG.put("layout/at_user_prefs_3_0", com.zalratec.vmnovel.R.layout.at_user_prefs_3);
      LAYOUT_ID_BY_TAG.put("layout/at_vip_0", com.zalratec.vmnovel.R.layout.at_vip);
      LAYOUT_ID_BY_TAG.put("layout/at_vip2_0", com.zalratec.vmnovel.R.layout.at_vip2);
      LAYOUT_ID_BY_TAG.put("layout/at_vip3_0", com.zalratec.vmnovel.R.layout.at_vip3);
      LAYOUT_ID_BY_TAG.put("layout/at_vip4_0", com.zalratec.vmnovel.R.layout.at_vip4);
      LAYOUT_ID_BY_TAG.put("layout/detail_drawer_container_0", com.zalratec.vmnovel.R.layout.detail_drawer_container);
      LAYOUT_ID_BY_TAG.put("layout/detail_main_container_0", com.zalratec.vmnovel.R.layout.detail_main_container);
      LAYOUT_ID_BY_TAG.put("layout/fg_book_rack_0", com.zalratec.vmnovel.R.layout.fg_book_rack);
      LAYOUT_ID_BY_TAG.put("layout/fg_book_rack_2_0", com.zalratec.vmnovel.R.layout.fg_book_rack_2);
      LAYOUT_ID_BY_TAG.put("layout/fg_book_rack_3_0", com.zalratec.vmnovel.R.layout.fg_book_rack_3);
      LAYOUT_ID_BY_TAG.put("layout/fg_book_rack_4_0", com.zalratec.vmnovel.R.layout.fg_book_rack_4);
      LAYOUT_ID_BY_TAG.put("layout/fg_book_rack_5_0", com.zalratec.vmnovel.R.layout.fg_book_rack_5);
      LAYOUT_ID_BY_TAG.put("layout/fg_book_rack_6_0", com.zalratec.vmnovel.R.layout.fg_book_rack_6);
      LAYOUT_ID_BY_TAG.put("layout/fg_classify_0", com.zalratec.vmnovel.R.layout.fg_classify);
      LAYOUT_ID_BY_TAG.put("layout/fg_classify_2_0", com.zalratec.vmnovel.R.layout.fg_classify_2);
      LAYOUT_ID_BY_TAG.put("layout/fg_classify_3_0", com.zalratec.vmnovel.R.layout.fg_classify_3);
      LAYOUT_ID_BY_TAG.put("layout/fg_classify_4_0", com.zalratec.vmnovel.R.layout.fg_classify_4);
      LAYOUT_ID_BY_TAG.put("layout/fg_classify_5_child_0", com.zalratec.vmnovel.R.layout.fg_classify_5_child);
      LAYOUT_ID_BY_TAG.put("layout/fg_classifyrank_2_0", com.zalratec.vmnovel.R.layout.fg_classifyrank_2);
      LAYOUT_ID_BY_TAG.put("layout/fg_classifyrank_5_0", com.zalratec.vmnovel.R.layout.fg_classifyrank_5);
      LAYOUT_ID_BY_TAG.put("layout/fg_mine_0", com.zalratec.vmnovel.R.layout.fg_mine);
      LAYOUT_ID_BY_TAG.put("layout/fg_mine_2_0", com.zalratec.vmnovel.R.layout.fg_mine_2);
      LAYOUT_ID_BY_TAG.put("layout/fg_mine_3_0", com.zalratec.vmnovel.R.layout.fg_mine_3);
      LAYOUT_ID_BY_TAG.put("layout/fg_mine_4_0", com.zalratec.vmnovel.R.layout.fg_mine_4);
      LAYOUT_ID_BY_TAG.put("layout/fg_mine_5_0", com.zalratec.vmnovel.R.layout.fg_mine_5);
      LAYOUT_ID_BY_TAG.put("layout/fg_rank_0", com.zalratec.vmnovel.R.layout.fg_rank);
      LAYOUT_ID_BY_TAG.put("layout/fg_rank_2_0", com.zalratec.vmnovel.R.layout.fg_rank_2);
      LAYOUT_ID_BY_TAG.put("layout/fg_rank_3_0", com.zalratec.vmnovel.R.layout.fg_rank_3);
      LAYOUT_ID_BY_TAG.put("layout/fg_rank_4_0", com.zalratec.vmnovel.R.layout.fg_rank_4);
      LAYOUT_ID_BY_TAG.put("layout/fg_rank_5_0", com.zalratec.vmnovel.R.layout.fg_rank_5);
      LAYOUT_ID_BY_TAG.put("layout/fg_recyclerview_refresh_0", com.zalratec.vmnovel.R.layout.fg_recyclerview_refresh);
      LAYOUT_ID_BY_TAG.put("layout/header_detail_0", com.zalratec.vmnovel.R.layout.header_detail);
      LAYOUT_ID_BY_TAG.put("layout/header_detail_2_0", com.zalratec.vmnovel.R.layout.header_detail_2);
      LAYOUT_ID_BY_TAG.put("layout/header_detail_3_0", com.zalratec.vmnovel.R.layout.header_detail_3);
      LAYOUT_ID_BY_TAG.put("layout/header_detail_4_0", com.zalratec.vmnovel.R.layout.header_detail_4);
      LAYOUT_ID_BY_TAG.put("layout/header_detail_5_0", com.zalratec.vmnovel.R.layout.header_detail_5);
      LAYOUT_ID_BY_TAG.put("layout/it_author_title_0", com.zalratec.vmnovel.R.layout.it_author_title);
      LAYOUT_ID_BY_TAG.put("layout/it_book_info_0", com.zalratec.vmnovel.R.layout.it_book_info);
      LAYOUT_ID_BY_TAG.put("layout/it_book_mode_2_0", com.zalratec.vmnovel.R.layout.it_book_mode_2);
      LAYOUT_ID_BY_TAG.put("layout/it_book_rack3_header_0", com.zalratec.vmnovel.R.layout.it_book_rack3_header);
      LAYOUT_ID_BY_TAG.put("layout/it_bookrack_grid_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid);
      LAYOUT_ID_BY_TAG.put("layout/it_bookrack_grid_2_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid_2);
      LAYOUT_ID_BY_TAG.put("layout/it_bookrack_grid_ad_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid_ad);
      LAYOUT_ID_BY_TAG.put("layout/it_bookrack_grid_ad2_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid_ad2);
      LAYOUT_ID_BY_TAG.put("layout/it_bookrack_list_0", com.zalratec.vmnovel.R.layout.it_bookrack_list);
      LAYOUT_ID_BY_TAG.put("layout/it_bookrack_list6_0", com.zalratec.vmnovel.R.layout.it_bookrack_list6);
      LAYOUT_ID_BY_TAG.put("layout/it_bookrack_list_4_0", com.zalratec.vmnovel.R.layout.it_bookrack_list_4);
      LAYOUT_ID_BY_TAG.put("layout/it_bookrack_list_ad_0", com.zalratec.vmnovel.R.layout.it_bookrack_list_ad);
      LAYOUT_ID_BY_TAG.put("layout/it_catalog_0", com.zalratec.vmnovel.R.layout.it_catalog);
      LAYOUT_ID_BY_TAG.put("layout/it_classify_0", com.zalratec.vmnovel.R.layout.it_classify);
      LAYOUT_ID_BY_TAG.put("layout/it_comment_0", com.zalratec.vmnovel.R.layout.it_comment);
      LAYOUT_ID_BY_TAG.put("layout/it_detail_comment_0", com.zalratec.vmnovel.R.layout.it_detail_comment);
      LAYOUT_ID_BY_TAG.put("layout/it_detail_like_0", com.zalratec.vmnovel.R.layout.it_detail_like);
      LAYOUT_ID_BY_TAG.put("layout/it_detail_like_2_0", com.zalratec.vmnovel.R.layout.it_detail_like_2);
      LAYOUT_ID_BY_TAG.put("layout/it_detail_like_3_0", com.zalratec.vmnovel.R.layout.it_detail_like_3);
      LAYOUT_ID_BY_TAG.put("layout/it_gdt_ad_container_0", com.zalratec.vmnovel.R.layout.it_gdt_ad_container);
      LAYOUT_ID_BY_TAG.put("layout/it_rank_0", com.zalratec.vmnovel.R.layout.it_rank);
      LAYOUT_ID_BY_TAG.put("layout/it_rank_title_0", com.zalratec.vmnovel.R.layout.it_rank_title);
      LAYOUT_ID_BY_TAG.put("layout/it_rankfg_3_0", com.zalratec.vmnovel.R.layout.it_rankfg_3);
      LAYOUT_ID_BY_TAG.put("layout/it_readmore_0", com.zalratec.vmnovel.R.layout.it_readmore);
      LAYOUT_ID_BY_TAG.put("layout/it_sc_list_ad_0", com.zalratec.vmnovel.R.layout.it_sc_list_ad);
      LAYOUT_ID_BY_TAG.put("layout/it_tt_sj_list_ad_0", com.zalratec.vmnovel.R.layout.it_tt_sj_list_ad);
      LAYOUT_ID_BY_TAG.put("layout/it_vipat_pay_way_0", com.zalratec.vmnovel.R.layout.it_vipat_pay_way);
      LAYOUT_ID_BY_TAG.put("layout/it_vipat_product_0", com.zalratec.vmnovel.R.layout.it_vipat_product);
      LAYOUT_ID_BY_TAG.put("layout/it_vipat_product2_0", com.zalratec.vmnovel.R.layout.it_vipat_product2);
      LAYOUT_ID_BY_TAG.put("layout/it_vipat_product3_0", com.zalratec.vmnovel.R.layout.it_vipat_product3);
      LAYOUT_ID_BY_TAG.put("layout/it_vipat_product4_0", com.zalratec.vmnovel.R.layout.it_vipat_product4);
      LAYOUT_ID_BY_TAG.put("layout/vm_divider_line5_0", com.zalratec.vmnovel.R.layout.vm_divider_line5);
      LAYOUT_ID_BY_TAG.put("layout/vw_detail_footer_0", com.zalratec.vmnovel.R.layout.vw_detail_footer);
      LAYOUT_ID_BY_TAG.put("layout/vw_footer_bottomline_0", com.zalratec.vmnovel.R.layout.vw_footer_bottomline);
      LAYOUT_ID_BY_TAG.put("layout/vw_no_book_0", com.zalratec.vmnovel.R.layout.vw_no_book);
      // vw_no_net is the 86th entry, matching the last put into LAYOUT_CODES, so both tables cover
      // the same set of layouts.
      LAYOUT_ID_BY_TAG.put("layout/vw_no_net_0", com.zalratec.vmnovel.R.layout.vw_no_net);
    }
  }
}
