/*
 * Opens a greenDAO database through DaoMaster.DevOpenHelper and returns one DAO from a fresh
 * session: the WeChatBindBean DAO from the database named "weChatBind", or the LabelBean DAO from
 * a database whose name the caller passes.
 */
package com.obmetra.compet.utils.manageutils;

import android.content.Context;

import com.obmetra.compet.ui.enter.entity.DaoMaster;
import com.obmetra.compet.ui.enter.entity.DaoSession;
import com.obmetra.compet.ui.enter.entity.LabelBeanDao;
import com.obmetra.compet.ui.enter.entity.WeChatBindBeanDao;

public class GreenDaoUtils {

    /**
     * Each call builds a new helper, a writable database and a session, and nothing is cached
     * between calls.
     */
    public static WeChatBindBeanDao getInstance(Context context ) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "weChatBind");
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getWeChatBindBeanDao();

    }
    public static LabelBeanDao getLabelInstance(Context context, String labes ) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, labes);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getLabelBeanDao();

    }
}
