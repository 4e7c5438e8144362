/*
 * Exercises DataBinderMapperImpl both through DataBindingUtil and directly. It covers the binding
 * class chosen from a layout id or a root tag, the errors for a wrong or missing tag, the lookup
 * from tag strings to layout ids, and the names of BR ids. Inflation uses a plain host activity;
 * the direct calls pass a null component.
 */
package com.zalratec.vmnovel;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.zalratec.vmnovel.databinding.AtSettingBinding;
import com.zalratec.vmnovel.databinding.ItRankBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The app's layout-to-binding mapper, as DataBindingUtil reaches it. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void inflatedLayoutGetsItsBinding() {
        Activity host = AppTestSupport.host();
        Object rank = DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.it_rank, null, false);
        assertTrue(rank instanceof ItRankBinding);
        View root = ((ItRankBinding) rank).getRoot();
        // The root carries the tag layout/it_rank_0, the same format getLayoutId parses below.
        assertEquals("layout/it_rank_0", root.getTag());
        // a view inflated without DataBindingUtil finds its binding from its root tag
        assertTrue(DataBindingUtil.bind(LayoutInflater.from(host).inflate(R.layout.at_setting, null)) instanceof AtSettingBinding);
    }

    @Test
    public void aKnownLayoutNeedsItsOwnTag() {
        View wrong = new View(AppTestSupport.host());
        wrong.setTag("layout/it_rank_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, wrong, R.layout.at_setting));
        // The message names the expected layout and echoes the tag it received.
        assertEquals("The tag for at_setting is invalid. Received: layout/it_rank_0", e.getMessage());
        View untagged = new View(AppTestSupport.host());
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.it_rank)).getMessage());
        // A layout the mapper does not know gives null instead of an exception, even with no tag.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.ssp_rectangle_layout));
    }

    @Test
    public void tagsMapToLayoutIdsAndBrIdsToNames() {
        assertEquals(R.layout.at_setting, mapper.getLayoutId("layout/at_setting_0"));
        assertEquals(R.layout.vw_no_net, mapper.getLayoutId("layout/vw_no_net_0"));
        // Without the _0 suffix the tag is not recognised and 0 comes back.
        assertEquals(0, mapper.getLayoutId("layout/at_setting"));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("adapter", mapper.convertBrIdToString(1));
        assertEquals("viewModel", mapper.convertBrIdToString(2));
        // Ids 0 to 2 have names; 3 gives null.
        assertNull(mapper.convertBrIdToString(3));
    }
}
