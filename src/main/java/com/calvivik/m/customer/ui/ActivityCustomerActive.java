/*
 * Requests the dynamics of the last DAYS days on an IO thread and shows them on the main thread.
 * Each dynamic becomes a line whose type is its activeType, which picks the row view, and whose
 * showDate flag is set when its day differs from the row before. An empty or null result shows a
 * message instead.
 */
package com.calvivik.m.customer.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvivik.m.customer.net.json.CustomerDynamicJson;
import com.chenganda.cms.R;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.ui.BaseActivity;
import app.customer.interaction.ProposalReadItemView;
import app.customer.interaction.ProposalSendItemView;
import app.download.util.DateUtils;
import app.main.core.ui.list.base.Line;
import app.main.core.ui.list.base.LineAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The customers' dynamics of the last 30 days (proposals sent and read), the date on each day's first row. */
public class ActivityCustomerActive extends BaseActivity {
    /**
     * Sent to the API; the title and the empty message spell out the same 30.
     */
    public static final int DAYS = 30;
    public LineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        setTitle("30天活跃客户");
        RecyclerView list = findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Only type 2 gets the read view; every other activeType, unknown ones included, gets the
        // send view. The second argument does nothing.
        adapter = new LineAdapter(type -> type == CustomerDynamicJson.TYPE_PROPOSAL_READ
                ? new ProposalReadItemView(this) : new ProposalSendItemView(this), () -> { });
        list.setAdapter(adapter);
        ApiManager.getCustomerApi().getDynamics(DAYS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> show(result.getData()), e -> ErrorHandler.handleError(this, e));
    }

    private void show(List<CustomerDynamicJson> dynamics) {
        List<Line> lines = new ArrayList<>();
        String lastDay = null;
        // A null list is treated as empty.
        for (CustomerDynamicJson dynamic : dynamics == null ? new ArrayList<CustomerDynamicJson>() : dynamics) {
            String day = DateUtils.formatDate(DateUtils.toMillis(dynamic.activeTime), "yyyy-MM-dd");
            // Only consecutive rows are grouped, so the date shows on the first row of each run:
            // days A, A, B give true, false, true, and a day that comes back after another starts
            // a new run.
            dynamic.showDate = !day.equals(lastDay);
            lastDay = day;
            lines.add(new Line(dynamic.activeType, dynamic));
        }
        adapter.setLines(lines, false);
        TextView empty = findViewById(R.id.tv_empty);
        empty.setText("近30天没有客户动态");
        // Visible only when no line was built.
        empty.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
