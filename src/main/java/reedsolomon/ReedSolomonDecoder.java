/*
 * Corrects a received Reed–Solomon codeword in place using ModularField arithmetic. It computes
 * twoS syndromes and returns 0 when all are zero. Otherwise it runs the Euclidean algorithm on
 * x^twoS and the syndrome polynomial to get the error locator sigma and evaluator omega. It finds
 * error positions by trying every nonzero field element and magnitudes by Forney's formula, then
 * subtracts each magnitude from its symbol. Any failure throws ChecksumException; received changes
 * only in the final loop, so a throw before it leaves the array untouched.
 */
package reedsolomon;

import com.google.zxing.ChecksumException;

/**
 * 泽德索洛蒙解析
 */
public final class ReedSolomonDecoder {

	/**
	 * All arithmetic uses the shared ModularField.DEFAULT, so every symbol in received must be an
	 * element of that field.
	 */
	private final ModularField field = ModularField.DEFAULT;

	/**
	 * twoS is the count of check symbols; the return value is the number of symbols changed, which
	 * is 0 when every syndrome is zero.
	 */
	public int decode(int[] received, int twoS, int[] erasures)
			throws ChecksumException {
		ModularPolynomial poly = new ModularPolynomial(field, received);
		int[] syndromeCoefficients = new int[twoS];
		boolean noError = true;
		// Syndrome slot twoS - i takes the value at exp(i), so for twoS 4 slots 0 to 3 hold the
		// values at exp(4), exp(3), exp(2) and exp(1); the points start at exp(1), not exp(0).
		for (int i = twoS; i > 0; i--) {
			int eval = poly.evaluateAt(field.exp(i));
			syndromeCoefficients[twoS - i] = eval;
			if (eval != 0) {
				noError = false;
			}
		}
		if (noError) {
			return 0;
		}
		ModularPolynomial knownErrors = field.getOne();
		if (erasures != null) {
			for (int erasure : erasures) {
				int b = field.exp(received.length - 1 - erasure);
				// Add (1 - bx) term:
				ModularPolynomial term = new ModularPolynomial(field, new int[]{field.subtract(0, b), 1});
				knownErrors = knownErrors.multiply(term);
			}
		}
		ModularPolynomial syndrome = new ModularPolynomial(field, syndromeCoefficients);
		ModularPolynomial[] sigmaOmega =
				runEuclid(field.buildMonomial(twoS, 1), syndrome, twoS);
		ModularPolynomial sigma = sigmaOmega[0];
		ModularPolynomial omega = sigmaOmega[1];
		int[] errorLocations = findErrorLocations(sigma);
		int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
		for (int i = 0; i < errorLocations.length; i++) {
			// A location exp(k) names the symbol k places from the end, since index 0 holds the
			// highest power; with 10 symbols and k 2 this is index 7. A k past the end gives a
			// negative index and a ChecksumException.
			int position = received.length - 1 - field.log(errorLocations[i]);
			if (position < 0) {
				throw ChecksumException.getChecksumInstance();
			}
			// Corrections are written one by one, so a throw on a later location leaves the
			// earlier ones already applied to received.
			received[position] = field.subtract(received[position], errorMagnitudes[i]);
		}
		return errorLocations.length;
	}

	private ModularPolynomial[] runEuclid(ModularPolynomial a, ModularPolynomial b, int R) throws ChecksumException {
		// Assume a's degree is >= b's
		if (a.getDegree() < b.getDegree()) {
			ModularPolynomial temp = a;
			a = b;
			b = temp;
		}

		ModularPolynomial rLast = a;
		ModularPolynomial r = b;
		ModularPolynomial tLast = field.getZero();
		ModularPolynomial t = field.getOne();

		// Run Euclidean algorithm until r's degree is less than R/2
		while (r.getDegree() >= R / 2) {
			ModularPolynomial rLastLast = rLast;
			ModularPolynomial tLastLast = tLast;
			rLast = r;
			tLast = t;

			// Divide rLastLast by rLast, with quotient in q and remainder in r
			if (rLast.isZero()) {
				// Oops, Euclidean algorithm already terminated?
				throw ChecksumException.getChecksumInstance();
			}
			r = rLastLast;
			ModularPolynomial q = field.getZero();
			int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
			int dltInverse = field.inverse(denominatorLeadingTerm);
			// Long division: each pass cancels r's leading term with a scaled, shifted rLast and
			// adds that monomial to q.
			while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
				int degreeDiff = r.getDegree() - rLast.getDegree();
				int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
				q = q.add(field.buildMonomial(degreeDiff, scale));
				r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
			}

			// t becomes tLastLast minus q times tLast, the running Bezout coefficient that ends as
			// the unnormalized locator.
			t = q.multiply(tLast).subtract(tLastLast).negative();
		}

		int sigmaTildeAtZero = t.getCoefficient(0);
		// A zero constant term cannot be scaled to 1, so the input is treated as uncorrectable.
		if (sigmaTildeAtZero == 0) {
			throw ChecksumException.getChecksumInstance();
		}

		// Scaling both by the same inverse makes sigma(0) equal 1 and keeps omega consistent with
		// it.
		int inverse = field.inverse(sigmaTildeAtZero);
		ModularPolynomial sigma = t.scale(inverse);
		ModularPolynomial omega = r.scale(inverse);
		return new ModularPolynomial[]{sigma, omega};
	}

	private int[] findErrorLocations(ModularPolynomial errorLocator)
			throws ChecksumException {
		// This is a direct application of Chien's search
		int numErrors = errorLocator.getDegree();
		int[] result = new int[numErrors];
		int e = 0;
		for (int i = 1; i < field.getSize() && e < numErrors; i++) {
			if (errorLocator.evaluateAt(i) == 0) {
				result[e] = field.inverse(i);
				e++;
			}
		}
		// Fewer roots than the degree means the errors cannot be located, so decoding fails.
		if (e != numErrors) {
			throw ChecksumException.getChecksumInstance();
		}
		return result;
	}

	private int[] findErrorMagnitudes(ModularPolynomial errorEvaluator,
			ModularPolynomial errorLocator,
			int[] errorLocations) {
		int errorLocatorDegree = errorLocator.getDegree();
		int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
		// Formal derivative: the coefficient of x^(i-1) is field.multiply(i, sigma_i), stored
		// highest power first, so for degree 3 the terms for i = 1, 2, 3 land at indices 2, 1, 0.
		for (int i = 1; i <= errorLocatorDegree; i++) {
			formalDerivativeCoefficients[errorLocatorDegree - i] =
					field.multiply(i, errorLocator.getCoefficient(i));
		}
		ModularPolynomial formalDerivative =
				new ModularPolynomial(field, formalDerivativeCoefficients);

		// This is directly applying Forney's Formula
		int s = errorLocations.length;
		int[] result = new int[s];
		for (int i = 0; i < s; i++) {
			int xiInverse = field.inverse(errorLocations[i]);
			// Forney's formula: for each location Xi, the magnitude is -omega(Xi^-1) times the
			// inverse of sigma'(Xi^-1).
			int numerator = field.subtract(0, errorEvaluator.evaluateAt(xiInverse));
			int denominator = field.inverse(formalDerivative.evaluateAt(xiInverse));
			result[i] = field.multiply(numerator, denominator);
		}
		return result;
	}
}
