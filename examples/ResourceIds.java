/*
 * Looks up each TYPE.NAME argument by reflection as a static field of R's nested class TYPE and
 * prints it, joining int arrays into braces. The first unknown argument exits with status 1.
 */
import java.util.Arrays;
import java.util.stream.Collectors;

/** Prints the ids that R holds for each TYPE.NAME argument, e.g. string.app_name. */
public class ResourceIds {

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            Object value;
            try {
                // An argument without a dot gives -1, so substring throws and is reported.
                int dot = arg.indexOf('.');
                value = Class.forName("com.quatatec.mbtgxl.R$" + arg.substring(0, dot))
                        .getField(arg.substring(dot + 1)).get(null);
            } catch (ReflectiveOperationException | StringIndexOutOfBoundsException e) {
                System.err.println(arg + " names no resource in R");
                System.exit(1);
                // System.exit never returns; this return lets the compiler see value assigned.
                return;
            }
            String shown = value instanceof int[]
                    ? Arrays.stream((int[]) value).mapToObj(String::valueOf).collect(Collectors.joining(", ", "{ ", " }"))
                    : value.toString();
            System.out.println("R." + arg + " = " + shown);
        }
    }
}
