/*
 * Opens the database via SQLdm, then either shows the privacy dialog or goes straight to
 * LauncherActivity; it finishes itself after launching or when the dialog is declined.
 */
package com.welrinor.oqkih.study.activity

import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.base.BaseActivity
import com.welrinor.oqkih.study.util.SQLdm
import com.welrinor.oqkih.study.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        SQLdm().openDatabase(this)
        val showPrivacy = PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                this@StartActivity.startActivity<LauncherActivity>()
                finish()
            }

            override fun onNegtiveClick() {
                finish()
            }
        })
        // A false result opens the launcher immediately; with true, navigation waits for the
        // dialog, where declining closes this screen without launching anything.
        if (!showPrivacy)
        {
             this@StartActivity.startActivity<LauncherActivity>()
             finish()

        }
    }


}
