/*
 * Tests the two lib_where lists: partner projects, with search and a detail screen, and service
 * outlets, with distances from the device position and actions to dial and navigate. ToolTestBase
 * supplies start, shown, waitFor and lastToast, and the assertions expect shown's output to
 * separate texts with newlines. outlets grants both location permissions and sets a
 * network-provider last known position before the screen starts, because every distance the
 * assertions read is measured from that position.
 */
package com.melriza.lib_where;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.melriza.lib_base.WebViewActivity;
import com.melriza.lib_new.ToolTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

/** Partner projects and outlets (lib_where). */
public class WhereTest extends ToolTestBase {

    private static int rows(RecyclerView rc) {
        // -1 stands for no adapter yet, so a wait on a row count cannot pass before the first
        // load.
        return rc.getAdapter() == null ? -1 : rc.getAdapter().getItemCount();
    }

    @Test
    public void projectsListSearchAndOpenDetail() {
        CooperDeveActivity a = start(CooperDeveActivity.class, new Intent());
        RecyclerView rc = a.findViewById(R.id.recycler_cooper);
        waitFor(() -> rows(rc) == 3);
        assertTrue(shown(a).contains("合作项目\n") && shown(a).contains("阳光小区\n阳光置业有限公司"));

        a.findViewById(R.id.cd_ll).performClick();
        SearchView search = a.findViewById(R.id.cd_search);
        // Submitting a query, with true as the second argument, filters the list: 花园 matches two
        // of the three projects.
        search.setQuery("花园", true);
        waitFor(() -> rows(rc) == 2 && !shown(rc).contains("阳光小区"));
        search.setQuery("没有这个项目", true);
        // A query with no match gives a toast instead of rows.
        waitFor(() -> "没有查到相关数据".equals(lastToast()));

        // The second visible row is the project whose detail is checked below.
        rc.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The detail screen is started from the intent the row tap queued, so its extras carry the
        // chosen project.
        CooperDetailActivity d = start(CooperDetailActivity.class, next);
        String s = shown(d);
        assertTrue(s, s.contains("项目名称\n示例花园二期\n开发企业\n示例房地产开发有限公司\n项目地址\n示例市示例区花园路2号"));
    }

    private NetSelectActivity outlets() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager lm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.908);
        here.setLongitude(116.397);
        // The screen reads this last known position; the first outlet sits at exactly these
        // coordinates, which is why its distance shows as 0.
        lm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        NetSelectActivity a = start(NetSelectActivity.class, new Intent());
        waitFor(() -> rows(a.findViewById(R.id.rc_net)) == 2);
        return a;
    }

    @Test
    public void outletsShowDistanceFromDevicePositionDialAndNavigate() {
        NetSelectActivity a = outlets();
        String s = shown(a);
        // The second outlet, at 39.920,116.460, is 5.54 km from the position, and each distance is
        // shown as a number followed by 公里.
        assertTrue(s, s.contains("示例市公积金中心营业部\n0\n公里") && s.contains("示例市公积金中心东区管理部\n5.54\n公里"));

        View row = ((RecyclerView) a.findViewById(R.id.rc_net)).getChildAt(1);
        // net_item_ll_b dials with a tel: URI, and net_item_ll_c opens navigation in
        // WebViewActivity.
        row.findViewById(R.id.net_item_ll_b).performClick();
        assertEquals("tel:010-00002002", shadowOf(a).getNextStartedActivity().getDataString());
        row.findViewById(R.id.net_item_ll_c).performClick();
        Intent nav = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), nav.getComponent().getClassName());
        // The navigation URL carries the outlet's own coordinates, not the device's.
        assertTrue(nav.getStringExtra("WEBURL").contains("location=39.920,116.460"));

        // coming back to the screen keeps one position listener, and leaving it releases that one
        ShadowLocationManager lm = shadowOf(a.getSystemService(LocationManager.class));
        int before = lm.getLocationUpdateListeners().size();
        // before is counted while the first screen is still resumed, so the difference measures
        // only the new screen: one listener after pause and resume, and none after its final
        // pause.
        ActivityController<NetSelectActivity> again = Robolectric.buildActivity(NetSelectActivity.class).setup().pause().resume();
        assertEquals(before + 1, lm.getLocationUpdateListeners().size());
        again.pause();
        assertEquals(before, lm.getLocationUpdateListeners().size());
    }

    @Test
    public void outletDetailShowsContactsDialsAndNavigates() {
        NetSelectActivity a = outlets();
        ((RecyclerView) a.findViewById(R.id.rc_net)).getChildAt(0).findViewById(R.id.net_item_ll_a).performClick();
        // The detail screen is started from the intent that the first row's net_item_ll_a tap
        // queued.
        NetSelectDetailActivity d = start(NetSelectDetailActivity.class, shadowOf(a).getNextStartedActivity());
        String s = shown(d);
        assertTrue(s, s.contains("网点详情\n") && s.contains("示例市公积金中心营业部\n办公时间：周一至周五 9:00-17:00")
                && s.contains("示例市示例区中心路1号") && s.contains("010-00002001") && s.contains("示例公积金"));

        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        d.findViewById(R.id.net_detail_f).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-00002001", dial.getDataString());
        waitFor(() -> true); // ButterKnife's debounce lets the next click through once the looper runs
        d.findViewById(R.id.net_detail_d).performClick();
        Intent nav = shadowOf(d).getNextStartedActivity();
        assertEquals("导航", nav.getStringExtra("WEBTITLE"));
        // The navigation URL carries the outlet's coordinates, name and address, and marks gcj02
        // as the coordinate type.
        assertEquals("http://api.map.baidu.com/marker?location=39.908,116.397&title=示例市公积金中心营业部&content=示例市示例区中心路1号"
                + "&coord_type=gcj02&output=html&src=webapp.baidu.openAPIdemo", nav.getStringExtra("WEBURL"));
    }
}
