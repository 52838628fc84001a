/*
 * Renders one of two composables, chosen by the final kind field that each constructor fixes. The
 * String constructor sets kind 0 and forwards a text, a long and two callbacks to
 * ImageLoader.ImageContent. The other constructor sets kind 1 and forwards a number, a long, a
 * callback, a sport and a list to ViewModelFactories.WeatherForecast.
 */
package timeline;

import androidx.compose.runtime.Composer;
import forecast.ViewModelFactories;
import images.ImageLoader;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nu.veldezo.event_core.feature.weather.WeatherForecastSport;
import runtime.ComposeRuntime;

// Compose lambda shared by two call sites; kind selects which one is rendered.
public final class WeatherForecastLambda implements Function2 {
    /**
     * 0 from the String constructor, 1 from the WeatherForecastSport one; invoke's casts hold only
     * for the shape that kind names.
     */
    public final int kind;
    public final int number;
    public final long value;
    /**
     * target, subject and items hold String, Function0 and Function0 for kind 0, and Function1,
     * WeatherForecastSport and List for kind 1.
     */
    public final Object target;
    public final Object subject;
    public final Object items;

    public WeatherForecastLambda(int number, long value, Function1 target, WeatherForecastSport subject, List items,
            int changed) {
        kind = 1;
        this.number = number;
        this.value = value;
        this.target = target;
        this.subject = subject;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    // Kind 0 builds its flags from number with the low bit set; for example,
                    // number 6 gives 7 before updateChangedFlags.
                    int changedFlags = ComposeRuntime.updateChangedFlags(number | 1);
                    String text = (String) this.target;
                    Function0 first = (Function0) this.subject;
                    Function0 second = (Function0) items;
                    ImageLoader.ImageContent(text, this.value, first, second, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    // Kind 1 always starts from 1, because its constructor does not store the
                    // changed argument it receives.
                    int changedFlags = ComposeRuntime.updateChangedFlags(1);
                    WeatherForecastSport sport = (WeatherForecastSport) this.subject;
                    List list = (List) items;
                    ViewModelFactories.WeatherForecast(number, this.value, (Function1) this.target, sport, list,
                            composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    public WeatherForecastLambda(String target, long value, Function0 subject, Function0 items, int number) {
        kind = 0;
        this.target = target;
        this.value = value;
        this.subject = subject;
        this.items = items;
        this.number = number;
    }
}
