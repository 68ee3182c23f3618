/*
 * Shows the task center as one list built from stacked sub-adapters under vlayout's
 * VirtualLayoutManager and a DelegateAdapter. The constructor runs setupLayout to create the pool,
 * the layout manager and the DelegateAdapter. setData then fills it with the gold, date and
 * sign-in headers, followed by each mission type's title, its reading task if one exists, and its
 * remaining tasks. References to the gold and reading sub-adapters are kept so updateGold and
 * updateReadStep can change them in place after setData.
 */
package com.landalia.reader.shg.ui.recyclerview.task;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.landalia.reader.shg.model.bean.MissionsBean;
import com.landalia.reader.shg.model.bean.ProfileMineBean;
import com.landalia.reader.shg.ui.recyclerview.task.adapter.TaskAdapter;
import com.landalia.reader.shg.ui.recyclerview.task.adapter.TaskHeaderDateAdapter;
import com.landalia.reader.shg.ui.recyclerview.task.adapter.TaskHeaderGoldAdapter;
import com.landalia.reader.shg.ui.recyclerview.task.adapter.TaskHeaderSignInAdapter;
import com.landalia.reader.shg.ui.recyclerview.task.adapter.TaskReadAdapter;
import com.landalia.reader.shg.ui.recyclerview.task.adapter.TaskTitleAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务中心的recyclerView
 */
public class TaskCenterRecyclerView extends RecyclerView {

    public DelegateAdapter delegateAdapter;
    public RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    public TaskHeaderGoldAdapter goldAdapter;
    public TaskReadAdapter readAdapter;

    public TaskCenterRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public TaskCenterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    /**
     * 初始化recyclerView
     */
    public final void setupLayout() {
        //复用池与布局管理器
        recycledViewPool.setMaxRecycledViews(0, 1);
        recycledViewPool.setMaxRecycledViews(1, 1);
        recycledViewPool.setMaxRecycledViews(2, 1);
        recycledViewPool.setMaxRecycledViews(3, 5);

        recycledViewPool.setMaxRecycledViews(4, 5);
        recycledViewPool.setMaxRecycledViews(5, 5);
        recycledViewPool.setMaxRecycledViews(6, 1);
        setRecycledViewPool(recycledViewPool);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());

        setLayoutManager(virtualLayoutManager);
        // It is created here but only attached as the adapter at the end of setData.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
    }

    /**
     * 给RecyclerView设置数据
     *
     * @param dataBean 所有的任务数据
     */
    public void setData(ProfileMineBean.DataBean dataBean) {
        // 删除所有已有的Adapter
        delegateAdapter.clear();
        // 金币、日期和签到这些头部
        goldAdapter = new TaskHeaderGoldAdapter(getContext(), dataBean.getCoins(), 0);
        delegateAdapter.addAdapter(goldAdapter);
        delegateAdapter.addAdapter(new TaskHeaderDateAdapter(getContext(), dataBean.getChecks(), 1));
        // The sign-in header takes the last check entry, so an empty checks list throws here.
        delegateAdapter.addAdapter(new TaskHeaderSignInAdapter(getContext(), dataBean.getChecks().get(dataBean.getChecks().size() - 1), 2));

        // 将所有的Missions按类型分组
        LinkedHashMap<String, List<MissionsBean>> missionsMap = groupMissionsByType(dataBean.getMissions());
        for (Map.Entry<String, List<MissionsBean>> entry : missionsMap.entrySet()) {
            delegateAdapter.addAdapter(new TaskTitleAdapter(getContext(), entry.getKey(), 3));
            // 遍历这个任务

            for (MissionsBean item : entry.getValue()) {
                // 找阅读 单独展示
                if (item.getName().contains("阅读")) {
                    // This is overwritten for each type that has a reading mission, so
                    // updateReadStep reaches only the last one added.
                    readAdapter = new TaskReadAdapter(getContext(), item, dataBean.getReadStep(),
                            4);
                    delegateAdapter.addAdapter(readAdapter);
                    // Removing during the for-each is only safe because break leaves the loop at
                    // once; a further iteration would throw ConcurrentModificationException. The
                    // removed list comes from groupMissionsByType, not from dataBean.
                    entry.getValue().remove(item);
                    break;
                }
            }
            // 其他的全部放到全部的列表中
            delegateAdapter.addAdapter(new TaskAdapter(getContext(), entry.getValue(), 5));
        }
        setAdapter(delegateAdapter);
    }

    /**
     * 更新阅读领取奖励的图标
     *
     * @param readStep 要更新为的状态
     */
    public void updateReadStep(String readStep) {
        // It is null until setData finds a reading mission, and then the call does nothing.
        if (readAdapter != null) {
            readAdapter.markRewardClaimed(readStep);
        }
    }

    /**
     * 添加金币数量
     *
     * @param count 所有要添加的数量
     */
    public void updateGold(int count) {
        // Before setData there is no gold header and the amount is dropped.
        if (goldAdapter != null) {
            goldAdapter.addGold(count);
        }
    }

    /**
     * Missions的分组
     *
     * @param missions 所有任务
     * @return 分组后的任务Map
     */
    public final LinkedHashMap<String, List<MissionsBean>> groupMissionsByType(List<MissionsBean> missions) {
        // Each mission goes into the list for its type, in input order. For example, missions with
        // types A, B, A give {A: [first, third], B: [second]}.
        LinkedHashMap<String, List<MissionsBean>> missionsMap = new LinkedHashMap<>();
        for (MissionsBean item : missions) {
            if (missionsMap.containsKey(item.getType())) {
                missionsMap.get(item.getType()).add(item);
            } else {
                List<MissionsBean> list = new ArrayList<>();
                list.add(item);
                missionsMap.put(item.getType(), list);
            }
        }
        return missionsMap;
    }

}
