// Opens the first camera (here the stand-in board of stubs/), sets a few biases, starts it and
// decodes a few polls of events. After the build (mvn test), from the project folder:
//   javac -cp target/classes -d target/examples examples/ReadEvents.java
//   java -cp target/classes:target/examples -Djava.library.path=target ReadEvents
import com.pelbefen.libatis.*;

public class ReadEvents {
  public static void main(String[] args) {
    System.loadLibrary("atis");
    libatis.set_JNIEnv(0x00010008, System.getProperty("user.dir"));  // JNI 1.8, install path
    libatis.testC();

    AtisInstance camera = new Atis().open_atis_auto("", "stubs/atis.bit");
    if (camera == null) {
      System.out.println("no camera attached");
      return;
    }
    System.out.println("camera " + camera.get_serial() + ", sensor found: " + camera.atis_found());

    AtisBiases biases = new AtisBiases();
    biases.set(AtisBiases.Bias.TDbiasPR, 1.2);
    biases.set(AtisBiases.Bias.TDbiasRefr, 0.9);
    biases.set(AtisBiases.Bias.APSvrefH, 3.0);
    camera.set_biases(biases);

    camera.reset_ts();
    camera.start();
    byte[] data = new byte[libatisConstants.DEFAULT_BUFFER_SIZE];
    int[] count = new int[1];
    AtisInstance.Event first = new AtisInstance.Event(), last = new AtisInstance.Event();
    for (int poll = 0; poll < 3; poll++) {
      camera.poll_buffer();
      int bytes = camera.get_buf_java(data);
      camera.decode_buffer(count);
      camera.events_remain_from_to(first, last);
      System.out.printf("poll %d: %d bytes, %d events, first %s, last %s%n", poll, bytes, count[0], describe(first), describe(last));
    }
    camera.stop();
  }

  static String describe(AtisInstance.Event e) {
    return String.format("(t=%d us, x=%d, y=%d, p=%d, type=%d)", e.getT_abs(), e.getX(), e.getY(), e.getP(), e.getType());
  }
}
