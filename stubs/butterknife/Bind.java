// Stand-in for ButterKnife 7's @Bind (absent from the served ButterKnife 8.2.1): marks a field with
// the id of its view; the checked-in binder classes do the binding.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int value();
}
