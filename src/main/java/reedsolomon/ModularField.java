package reedsolomon;

/**
 * Arithmetic in the prime field of the integers modulo {@code modulus}, with exp and log tables
 * built from a primitive element. DEFAULT is the field of the 929 code word values.
 */
final class ModularField {

	static final ModularField DEFAULT = new ModularField(929, 3);

	private final int modulus;
	private final int[] expTable;
	private final int[] logTable;
	private final ModularPolynomial zero;
	private final ModularPolynomial one;

	private ModularField(int modulus, int generator) {
		this.modulus = modulus;
		expTable = new int[modulus];
		logTable = new int[modulus];
		int x = 1;
		for (int i = 0; i < modulus; i++) {
			expTable[i] = x;
			x = (x * generator) % modulus;
		}
		for (int i = 0; i < modulus - 1; i++) {
			logTable[expTable[i]] = i;
		}
		zero = new ModularPolynomial(this, new int[]{0});
		one = new ModularPolynomial(this, new int[]{1});
	}

	ModularPolynomial getZero() {
		return zero;
	}

	ModularPolynomial getOne() {
		return one;
	}

	/** The polynomial coefficient * x^degree. */
	ModularPolynomial buildMonomial(int degree, int coefficient) {
		if (degree < 0) {
			throw new IllegalArgumentException();
		}
		if (coefficient == 0) {
			return zero;
		}
		int[] coefficients = new int[degree + 1];
		coefficients[0] = coefficient;
		return new ModularPolynomial(this, coefficients);
	}

	int add(int a, int b) {
		return (a + b) % modulus;
	}

	int subtract(int a, int b) {
		return (modulus + a - b) % modulus;
	}

	int exp(int a) {
		return expTable[a];
	}

	int log(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		return logTable[a];
	}

	int inverse(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		return expTable[modulus - 1 - logTable[a]];
	}

	int multiply(int a, int b) {
		if (a == 0 || b == 0) {
			return 0;
		}
		return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
	}

	int getSize() {
		return modulus;
	}
}
