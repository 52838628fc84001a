/*
 * Builds a ParticipantDetailAfterBinding from an inflated root view by looking up child views by
 * ID in a fixed nested order and handing the root plus the named views to the binding's
 * constructor. The class is both a (View) -> binding function and a function reference for a
 * one-argument method named bind, so the shared INSTANCE can be passed wherever such a binder
 * function is expected. The first lookup that yields null ends the chain and becomes an exception
 * naming the missing resource.
 */
package app.participant2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ViewLookup
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.FilledToggle
import nu.veldezo.event_core.databinding.ParticipantDetailAfterBinding

class ParticipantDetailAfterBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (View) -> ParticipantDetailAfterBinding {
    /**
     * The only normal return is in the innermost block, which runs only when every lookup yields a
     * non-null view. A view that is present but has the wrong type throws ClassCastException at
     * its cast instead of reaching the missing-view message.
     */
    override fun invoke(view: View): ParticipantDetailAfterBinding {
        val view = view

        // missingId is updated just before each lookup, so when the chain breaks it holds the ID
        // of the view that was not found. For example, if 2131362873 yields null, the lambdas from
        // there inward never run and the message below names that resource.
        var missingId = 2131362040
        (ViewLookup.findView(2131362040, view) as ImageView?)?.also {
            missingId = 2131362227
            (ViewLookup.findView(2131362227, view) as EventButton?)?.also { compareButton ->
                missingId = 2131362351
                (ViewLookup.findView(2131362351, view) as TextView?)?.also { title ->
                    missingId = 2131362873
                    (ViewLookup.findView(2131362873, view) as RecyclerView?)?.also { multisportStatsRecycler ->
                        missingId = 2131363104
                        (ViewLookup.findView(2131363104, view) as RelativeLayout?)?.also { privacyToggleContainer ->
                            missingId = 2131363264
                            (ViewLookup.findView(2131363264, view) as FilledToggle?)?.also { privacyToggle ->
                                missingId = 2131363352
                                (ViewLookup.findView(2131363352, view) as RecyclerView?)?.also { splits ->
                                    missingId = 2131363353
                                    (ViewLookup.findView(2131363353, view) as TextView?)?.also { splitsTitle ->
                                        missingId = 2131363354
                                        (ViewLookup.findView(2131363354, view) as TextView?)?.also {
                                            missingId = 2131363393
                                            (ViewLookup.findView(2131363393, view) as RecyclerView?)?.also { statsRecycler ->
                                                missingId = 2131363501
                                                (ViewLookup.findView(2131363501, view) as TextView?)?.also { timeTitle ->
                                                    missingId = 2131363517
                                                    (ViewLookup.findView(2131363517, view) as TextView?)?.also {
                                                        // The root is cast to ConstraintLayout, so a root of
                                                        // any other type throws ClassCastException here even
                                                        // after all children were found.
                                                        return ParticipantDetailAfterBinding(
                                                            view as ConstraintLayout,
                                                            compareButton,
                                                            title,
                                                            multisportStatsRecycler,
                                                            privacyToggleContainer,
                                                            privacyToggle,
                                                            splits,
                                                            splitsTitle,
                                                            statsRecycler,
                                                            timeTitle
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only after some lookup returned null. getResourceName turns the
        // stored ID into its resource name for the message, and throws Resources.NotFoundException
        // if the ID is unknown.
        val resourceName = view.getResources().getResourceName(missingId)
        throw java.lang.NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val INSTANCE: ParticipantDetailAfterBinder = ParticipantDetailAfterBinder(
            1,
            ParticipantDetailAfterBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/ParticipantDetailAfterBinding;",
            0
        )
    }
}
