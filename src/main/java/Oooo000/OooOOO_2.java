package Oooo000;

/** The value a finished coroutine block returns (Kotlin's Unit, under the name the code uses). */
public final class OooOOO_2 {
    public static final OooOOO_2 OooO00o = new OooOOO_2();

    private OooOOO_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
