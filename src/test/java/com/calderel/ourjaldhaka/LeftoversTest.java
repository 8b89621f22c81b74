/*
 * Tests two library pieces in isolation. DetectionBoxAdapter's encoder must hand over a box's five
 * values in a fixed field order. MixedListAdapter must find a checked entry nested one level deep
 * in the presenter's list and clear it when another entry is checked.
 */
package com.calderel.ourjaldhaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.schema.DetectionBox;
import app.schema.DetectionBoxAdapter;
import app.ui.MixedListAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Library code that came with the app's files: a detection box's encoder and the navigation menu's list. */
@RunWith(RobolectricTestRunner.class)
public class LeftoversTest {
    @Test
    public void detectionBoxIsEncodedWithItsValuesInTagOrder() throws Exception {
        DetectionBox box = new DetectionBox();
        box.xMin = 0.1f;
        box.yMin = 0.2f;
        box.xMax = 0.7f;
        box.yMax = 0.9f;
        box.confidenceScore = 0.85f;
        // A LinkedHashMap keeps insertion order, so its keys show the order in which encode wrote
        // the fields.
        Map<String, Object> written = new LinkedHashMap<>();
        // The cast gives the lambda its functional type, and each write is recorded under its
        // field name.
        DetectionBoxAdapter.INSTANCE.encode(box, (app.descriptor.ObjectEncoderContext) (field, value) -> written.put(field.name, value));
        assertEquals(List.of("xMin", "yMin", "xMax", "yMax", "confidenceScore"), List.copyOf(written.keySet()));
        assertEquals(List.of(0.1f, 0.2f, 0.7f, 0.9f, 0.85f), List.copyOf(written.values()));
    }

    private static k.n_2 entry(boolean checked) {
        k.n_2 item = new k.n_2();
        item.checkable = true;
        item.checked = checked;
        return item;
    }

    @Test
    public void checkedSubmenuChildIsTrackedSoTheNextCheckUnchecksIt() {
        k.n_2 first = entry(false), checkedChild = entry(true), parent = new k.n_2();
        parent.o = new k.l_2();
        parent.o.f.add(checkedChild);
        l2.p_2 presenter = new l2.p_2();
        presenter.V = new k.l_2();
        presenter.V.f.add(first);
        presenter.V.f.add(parent);
        MixedListAdapter adapter = new MixedListAdapter(presenter);
        // The constructor finds the checked child inside the second entry's nested list and keeps
        // it in hostActivity.
        assertSame(checkedChild, adapter.hostActivity);
        // Checking a different entry clears the tracked one.
        adapter.setCheckedItem(first);
        assertFalse(checkedChild.isChecked());
    }
}
