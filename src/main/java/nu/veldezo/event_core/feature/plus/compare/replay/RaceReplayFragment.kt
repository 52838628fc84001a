package nu.veldezo.event_core.feature.plus.compare.replay

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.crop.DetailField
import app.race.replay.RaceReplayViewModel
import com.google.android.material.slider.Slider
import formatting.formatDuration
import java.time.Duration
import nu.veldezo.event_core.R
import viewmodel.ViewModelFactories

/** The Plus race replay screen: the race's passings replayed over time; the slider moves the time. */
class RaceReplayFragment : Fragment(R.layout.fragment_race_replay) {
    val viewModel: RaceReplayViewModel by viewModels(factoryProducer = {
        ViewModelFactories.createFactory(this, defaultViewModelProviderFactory)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentTime = view.findViewById<TextView>(R.id.replay_current_time)
        val slider = view.findViewById<Slider>(R.id.replay_time_slider)
        val passings = view.findViewById<TextView>(R.id.replay_passings)
        // The slider runs over the replay's seconds; only the user's moves seek.
        viewModel.replayEnd.observe(viewLifecycleOwner) { end -> slider.valueTo = maxOf(end.toSeconds(), 1L).toFloat() }
        viewModel.replayTimeDurationLiveData.observe(viewLifecycleOwner) { time ->
            currentTime.text = time.formatDuration(false)
            slider.value = minOf(slider.valueTo, time.toSeconds().toFloat())
        }
        viewModel.currentPassings.observe(viewLifecycleOwner) { list ->
            passings.text = list.joinToString("\n") { "${it.label()} · ${it.timingLoopType.name.lowercase()} · ${it.time.formatDuration(false)}" }
        }
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.seekTo(Duration.ofSeconds(value.toLong()))
        }
    }

    companion object {
        @JvmField
        val delegates: Array<DetailField> = arrayOf()
    }
}
