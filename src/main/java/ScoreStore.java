/*
 * Keeps one integer as decimal text in record 1 of a record store that the constructor opens.
 * saveScore writes the value, and loadScore reads it back, returning 0 when the record cannot be
 * read.
 */
import javax.microedition.rms.RecordStore;

public class ScoreStore {
	public RecordStore store = null;

	public ScoreStore() {
		openStore();
	}

	public void saveScore(int value) {

		String stringValue = String.valueOf(value);
		byte[] b = stringValue.getBytes();

		byte[] moneyBytes = null;

		try {
			moneyBytes = store.getRecord(1);
		} catch (Exception e) {
		}
		// If record 1 could not be read, a new record is added; in a fresh store, RMS gives it id
		// 1.
		if (moneyBytes == null) {
			try {
				store.addRecord(b, 0, b.length);
			} catch (Exception err) {
				System.out.println("addRecord error");
				err.printStackTrace();
			}
		} else {
			try {
				store.setRecord(1, b, 0, b.length);
			} catch (Exception e) {
			}
		}
	}

	// 装入保存的纪录
	public int loadScore() {
		byte[] b = null;
		String byteString = "";

		try {
			b = store.getRecord(1);
		} catch (Exception e) {
			return 0;
		}
		for (int n = 0; n < b.length; n++) {
			// Each byte minus 48 ('0') becomes one digit, and a '-' restarts the text as "-"; for
			// example, the bytes of "-25" build "-", then "-2", then "-25".
			if (b[n] == '-')
				byteString = "-";
			else
				byteString += String.valueOf(b[n] - 48);
		}
		return Integer.valueOf(byteString).intValue();
	}

	// 打开记录
	public void openStore() {
		try {
			String storeName = "ddzmoney";
			store = RecordStore.openRecordStore(storeName, true);
		} catch (Exception err) {
			System.out.println("openRecord err!");
			err.printStackTrace();
		}
	}

	public void closeStore() {
		try {
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

}
