/*
 * Combines L_2 and SurveyFullUpserter into one type that also returns an O_2 from
 * getTypeConstructor.
 */
package app.core.types;

import typesystem.SurveyFullUpserter;

import kotlin.reflect.jvm.internal.impl.types.L_2;
import kotlin.reflect.jvm.internal.impl.types.O_2;

public interface TypeProvider extends L_2, SurveyFullUpserter {
    O_2 getTypeConstructor();
}
