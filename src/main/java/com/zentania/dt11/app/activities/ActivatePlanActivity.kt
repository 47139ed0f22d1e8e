/*
 * Lets the operator find an account by email and set a subscription end date on it. The bound
 * ModelActivation holds the typed email and the picked end time. A search first passes
 * validateInput, then queries the user accounts collection by email and takes the first match. If
 * that account already has a nonzero end date, a confirmation dialog appears before activatePlan
 * runs. Otherwise activatePlan runs at once and merges the new end date into the account document.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivatePlanBinding
import app.ui.base.BaseActivity
import app.ui.base.ToolbarActivity
import lib.app.core.base.utils.UtilDate
import app.ui.util.DialogManager
import app.ui.util.MessageHelper
import com.google.firebase.firestore.SetOptions
import com.mobtown.circleboss.R
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelActivation
import com.zentania.dt11.app.models.ModelUser
import java.util.Calendar
import java.util.Date

class ActivatePlanActivity : ToolbarActivity() {

    lateinit var binding: ActivatePlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activate_plan)
        binding.btnSearch.setOnClickListener {
            if (validateInput()) searchUser()
        }
        binding.btnPickEndDate.setOnClickListener { pickEndDate() }

        binding.activation = ModelActivation()
        // Because the end time defaults to now, the zero-date check in validateInput passes even
        // when no date has been picked.
        binding.activation!!.endTimeMilli = System.currentTimeMillis()
    }

    /**
     * The checks run in order and stop at the first failure, which shows its toast and returns
     * false. An empty email is reported before a zero end time.
     */
    private fun validateInput(): Boolean {
        val model = binding.activation!!

        if (isTextEmpty(model.email)) {
            showToast(getString(R.string.msg_error_invalid_email))
            return false
        }

        if (model.endTimeMilli == 0L) {
            showToast(getString(R.string.enter_end_date))
            return false
        }

        return true
    }

    private fun searchUser() {

        DialogManager.getInstance().attach(this)
        showProgress(getString(R.string.finding_user))
        // The match is on the exact stored email field. When several documents match, only the
        // first is used.
        DatabasePaths.getInstance().userAccountsCollection
            .whereEqualTo("email", binding.activation?.email)
            .get()
            .addOnCompleteListener { task ->
                hideProgressAsync()
                handleTaskError(javaClass.javaClass, task)
                if (task.isSuccessful) {
                    // An empty result set means no account has that email, so a dialog is shown
                    // and nothing is written.
                    if (task.result!!.isEmpty) {
                        DialogManager.getInstance().createDialog(this , getString(R.string.error) , getString(R.string.no_user_found)).show()
                    } else {
                        val snapshot = task.result!!.documents[0]
                        // If the conversion gives null, the let block is skipped and neither a
                        // dialog nor a write follows.
                        val modelUser = snapshot.toObject(ModelUser::class.java)

                        // A user with an existing end date is asked before the plan is renewed
                        modelUser?.let {
                            if (it.subscriptionEndDateLong != 0L) {
                                showAlreadyActivatedDialog(it, snapshot.id)
                            } else {
                                activatePlan(it, snapshot.id)
                            }
                        }
                    }
                }
            }
    }

    private fun activatePlan(modelUser: ModelUser, userId: String) {
        val model = binding.activation!!
        // The end time is stored as its millisecond value in text, so an endTimeMilli of 86400000
        // is written as "86400000".
        modelUser.subscriptionEndDate = model.endTimeMilli.toString()

        showProgress(getString(R.string.activating_plan))

        // With the merge option, stored fields that the ModelUser mapping does not produce are
        // kept rather than deleted.
        DatabasePaths.getInstance().userAccountsCollection
            .document(userId)
            .set(modelUser, SetOptions.merge())
            .addOnCompleteListener { task ->
                hideProgressAsync()
                handleTaskError(javaClass.javaClass, task)
                // The success message appears only when the write succeeds. A failed task shows no
                // message here.
                if (task.isSuccessful) {
                    val msg = MessageHelper(this@ActivatePlanActivity)
                    msg.setColor(R.color.green)

                    msg.showInColor(getString(R.string.plan_activated_successfully))
                }
            }


    }

    private fun pickEndDate() {
        showDatePicker(object : BaseActivity.DateCallback {
            override fun onDateSet(calendar: Calendar) {
                // Any picked day replaces the end time, and nothing here compares it with the
                // current time.
                binding.activation?.endTimeMilli = calendar.timeInMillis
            }
        })
    }


    private fun showAlreadyActivatedDialog(modelUser: ModelUser, userId: String) {
        // The message includes the existing end date, formatted. Only the reactivate button calls
        // activatePlan, again with the same user and document id, while cancel writes nothing.
        DialogManager.getInstance().createConfirmDialog(
            this, getString(R.string.already_activated),
            getString(R.string.msg_already_activated) + "\n"
                    + UtilDate.getInstance().getFormattedDate(Date(modelUser.subscriptionEndDateLong)),
            getString(R.string.reactivate),
            getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, which ->
                activatePlan(modelUser, userId)
            }
        ).show()
    }
}
