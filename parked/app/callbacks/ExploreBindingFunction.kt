/*
 * Builds a FragmentExploreBinding from an already inflated view by looking up each required child
 * with ViewFinder.find, one fixed numeric id at a time, in a set order. Each step assigns the id
 * variable before its lookup. A null result therefore drops out of the nesting to the end, and the
 * error names the resource of the id that failed. The binding is built only when every lookup
 * succeeds, with the root view passed in two argument positions.
 */
package app.callbacks

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.views.ViewFinder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentExploreBinding

/**
 * Works as a plain function from View to binding. Being an object, it keeps no state between
 * calls.
 */
object ExploreBindingFunction : (View) -> FragmentExploreBinding {

  /**
   * Returns a binding or throws, and never returns null. The view must be the fragment root,
   * because it is both searched for every child id and cast to EventSwipeRefreshLayout.
   */
  override fun invoke(view: View): FragmentExploreBinding {
    // id of the view being looked up, reported if it is missing
    var id = 2131362036
    // The `as X?` cast accepts null. A non-null view of another type throws ClassCastException
    // here instead of reaching the missing-view error, and the same holds for every lookup below.
    val appBar = ViewFinder.find(id, view) as AppBarLayout?
    if (appBar != null) {
      id = 2131362268
      // This view is checked for presence only and is not kept, so the binding never receives it,
      // yet its absence still stops the build.
      if ((ViewFinder.find(id, view) as CoordinatorLayout?) != null) {
        id = 2131362353
        val text1 = ViewFinder.find(id, view) as TextView?
        if (text1 != null) {
          id = 2131362498
          val actionButton1 = ViewFinder.find(id, view) as EventActionButton?
          if (actionButton1 != null) {
            id = 2131362500
            val text2 = ViewFinder.find(id, view) as TextView?
            if (text2 != null) {
              id = 2131362501
              val list1 = ViewFinder.find(id, view) as RecyclerView?
              if (list1 != null) {
                id = 2131362573
                val compose1 = ViewFinder.find(id, view) as ComposeView?
                if (compose1 != null) {
                  id = 2131362638
                  val list2 = ViewFinder.find(id, view) as RecyclerView?
                  if (list2 != null) {
                    id = 2131362903
                    val compose2 = ViewFinder.find(id, view) as ComposeView?
                    if (compose2 != null) {
                      id = 2131362916
                      val frame = ViewFinder.find(id, view) as FrameLayout?
                      if (frame != null) {
                        id = 2131362920
                        val actionButton2 = ViewFinder.find(id, view) as EventActionButton?
                        if (actionButton2 != null) {
                          id = 2131363080
                          val card1 = ViewFinder.find(id, view) as CardView?
                          if (card1 != null) {
                            id = 2131363085
                            val text3 = ViewFinder.find(id, view) as TextView?
                            if (text3 != null) {
                              id = 2131363089
                              val list3 = ViewFinder.find(id, view) as RecyclerView?
                              if (list3 != null) {
                                id = 2131363285
                                val text4 = ViewFinder.find(id, view) as TextView?
                                if (text4 != null) {
                                  id = 2131363319
                                  // This CoordinatorLayout, unlike the one checked earlier, is
                                  // kept and passed to the binding.
                                  val coordinator = ViewFinder.find(id, view) as CoordinatorLayout?
                                  if (coordinator != null) {
                                    id = 2131363323
                                    val card2 = ViewFinder.find(id, view) as CardView?
                                    if (card2 != null) {
                                      id = 2131363324
                                      val linear = ViewFinder.find(id, view) as LinearLayout?
                                      if (linear != null) {
                                        // The root is cast with no lookup or null check. A root of
                                        // another type throws ClassCastException even after all
                                        // the earlier children were found.
                                        val root = view as EventSwipeRefreshLayout
                                        id = 2131363533
                                        // Presence-only check, like the one for the first
                                        // CoordinatorLayout: the view is required but not passed
                                        // on.
                                        if ((ViewFinder.find(id, view) as LinearLayout?) != null) {
                                          id = 2131363534
                                          val constraint = ViewFinder.find(id, view) as ConstraintLayout?
                                          if (constraint != null) {
                                            id = 2131363535
                                            // The CollapsingToolbarLayout is also required but not
                                            // kept.
                                            if ((ViewFinder.find(id, view) as CollapsingToolbarLayout?) != null) {
                                              id = 2131363573
                                              val image = ViewFinder.find(id, view) as ImageView?
                                              if (image != null) {
                                                id = 2131363640
                                                val list4 = ViewFinder.find(id, view) as RecyclerView?
                                                if (list4 != null) {
                                                  // Arguments are positional and must match the
                                                  // constructor order. Several locals share a type
                                                  // (four TextViews, four RecyclerViews), so
                                                  // reordering them would compile and hand views to
                                                  // the wrong fields. root fills both the first slot
                                                  // and the slot after linear.
                                                  return FragmentExploreBinding(
                                                      root, appBar, text1, actionButton1, text2,
                                                      list1, compose1, list2, compose2, frame,
                                                      actionButton2, card1, text3, list3, text4,
                                                      coordinator, card2, linear, root, constraint,
                                                      image, list4)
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
    // Reached only when a lookup returned null, and id still holds the value set just before that
    // lookup. For example, if text2 is missing, id is 2131362500 and that resource's name is
    // reported.
    val resourceName = view.resources.getResourceName(id)
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // child without needing the number.
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
